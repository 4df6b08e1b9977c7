package pl.wp.pocztao2.utils.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import pl.wp.pocztao2.commons.eventmanager.DataBundle
import pl.wp.pocztao2.commons.eventmanager.EventManager
import pl.wp.pocztao2.commons.eventmanager.IEventListener

abstract class EventManagerObservable<T : Any> : IEventListener {

    /**
     * This instance's listener id. onEvent ignores bundles carrying another id.
     */
    private val observableId = this.toString()

    /**
     * Klucz do dodatkowej danej przechowującej identyfikator naszego publish subjecta
     */
    private val subjectIdKey = "EventManagerObservableSubject"

    /**
     * Mapa przechowująca wysłane [PublishSubject]'y
     */
    private val subjects = HashMap<String, PublishSubject<T>>()

    /**
     * Event przyjmowany jako sukces
     */
    abstract fun getSuccessEvent(): Enum<out Enum<*>>

    /**
     * Event przyjmowany jako błąd
     */
    abstract fun getErrorEvent(): Enum<out Enum<*>>

    override fun onEvent(event: Enum<out Enum<*>>, bundle: DataBundle) {
        if (!bundle.hasListenerId(observableId)) return

        // Pobranie subjecta i zakończenie jeśli coś namieszano
        val subject = getSubject(bundle) ?: return

        // Wywołanie metody przekazującej wynik do odpowiedniego PublishSubject'a w zależności od tego,
        // jaki event przyszedł. Sprawdzanie eventów jest ze sobą ściśle powiązane z implementowaniem
        // metody getEvents(), bo przecież na żaden inny event tego listenera nie czekamy
        try {
            dispatchEvent(event, bundle, subject)

        } catch (e: Exception) {
            // Jeśli coś się zepsuje, to informacja o tym musi dotrzeć do odbiorcy obserwowalnego
            subject.onError(e)
        }
    }

    /**
     * Metoda przekazująca wartość do odpowiedniego [PublishSubject]'a
     */
    private fun dispatchEvent(event: Enum<out Enum<*>>, bundle: DataBundle, subject: PublishSubject<T>) {
        if (event == getSuccessEvent()) {
            // Failures in dispatchEvent are caught in onEvent and sent to subject.onError.
            val data = bundle.getData() as T

            // The replay that observe connects is an observer from the start, so the value is kept
            // for a subscriber that comes later.
            if (subject.hasObservers()) {
                subject.onNext(data)
                // Zamknięcie subjecta
                subject.onComplete()
            }
        } else if (event == getErrorEvent()) {
            // Data that is not an Exception throws here. onEvent catches that and passes it to the
            // subject as the error.
            val data = bundle.getData() as Exception

            if (subject.hasObservers()) {
                subject.onError(data)
            }
        }
    }

    /**
     * Metoda, która pobiera identyfikator stworzonego [PublishSubject]'a
     *
     * Zwraca tekstową reprezentację subjecta (wynik toString())
     */
    private fun getSubjectId(subject: PublishSubject<*>): String = subject.toString()

    /**
     * Metoda, która tworzy nowy [PublishSubject] i "wysyła go w świat" ;)
     *
     * Jednocześnie zapisujemy go w mapie wysłanych subjectów celem ponownego
     * dostępu do niego oraz możliwości usunięcia go z mapy
     */
    private fun createSubject(): PublishSubject<T> {
        val publishSubject = PublishSubject.create<T>()
        // The subject is keyed by its toString(). createBundle sends the same string as an extra,
        // and getSubject looks it up by it.
        subjects[getSubjectId(publishSubject)] = publishSubject

        return publishSubject
    }

    /**
     * Metoda, która tworzy datę, która zostanie wysłana do drugiej warstwy. Jednocześnie
     * definiuje entry points do tej klasy jako observer
     */
    private fun createBundle(subject: PublishSubject<T>): DataBundle {
        val dataBundle = DataBundle()
        dataBundle.addListenerId(observableId)
        dataBundle.putExtra(subjectIdKey, getSubjectId(subject))

        return dataBundle
    }

    override fun getEventTypes(): Set<Enum<*>> {
        return hashSetOf(
            getSuccessEvent(),
            getErrorEvent()
        )
    }

    /**
     * Metoda, która pobiera [PublishSubject]'a z mapy wysłanych [PublishSubject]'ów
     */
    private fun getSubject(bundle: DataBundle): PublishSubject<T>? {
        val subjectId = bundle.getExtra(subjectIdKey) as? String
        return subjectId?.let { subjects[it] }
    }

    /**
     * Metoda, która zwraca [Observable] opakowujący [PublishSubject].
     * [Observable] służy jako "kontener" na [PublishSubject], który to z kolei
     * obsługuje wywołania [EventManager]'a i pierwotnie zwraca nam wygenerowaną w ten sposób daną
     */
    protected fun observe(request: (DataBundle) -> Unit): Observable<T> {
        // The subject enters the map here, at call time, and leaves it only in the doFinally
        // handler.
        val subject = createSubject()
        // Connected right away so a reply arriving before andThen subscribes is kept for it.
        val replayed = subject.replay()
        replayed.connect()

        // Stworzenie Observable'a odpowiedzialnego za rejestrację do EventManager'a
        // i wywołanie wysłania requesta
        val observable = Completable.create {
            try {
                // Nową wartość subsrybuje do wartości zwracanych przez EventManager
                EventManager.getInstance().registerListener(this)
                request.invoke(createBundle(subject))

                // andThen subscribes to the subject only after this completion.
                it.onComplete()

            } catch (throwable: Throwable) {
                // A failing registration or request ends the stream with that error. The replay
                // is never subscribed in that case.
                it.onError(throwable)
            }

        }.andThen(replayed)

        return removeOnDispose(observable, subject)
    }

    /**
     * Metoda, która usuwa [PublishSubject]'a z naszej mapy oraz wyrejestrowuje się z EventManager'a
     */
    private fun removeOnDispose(observable: Observable<T>, subject: PublishSubject<T>): Observable<T> {
        // doFinally runs on dispose and also when the stream completes or errors, so the map
        // entry is removed in every case.
        return observable.doFinally {
            subjects.remove(getSubjectId(subject))

            // Usunięcie listenera z EventManager'a, jeśli nie ma już więcej subjectów - stąd potrzebna
            // jest nam mapa przechowująca wszystkie działające subjecty
            if (subjects.isEmpty()) {
                // The listener stays registered while any other subject of this instance is still
                // in the map.
                EventManager.getInstance().unregisterListener(this)
            }
        }
    }
}
