package pl.wp.pocztao2.commons.eventmanager;

import java.util.Set;

/**
 * Interfejs dla obiektów zainteresowanych eventami.
 */
public interface IEventObjectListener {
    /**
     * Informuje o evencie oraz dodatkowych danych
     */
    void onObject(Object data);

    /**
     * Zwraca zestaw typow, ktore obiekt ma obslugiwac
     */
    Set getObjectTypes();

}
