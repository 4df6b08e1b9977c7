package pl.wp.pocztao2.commons.eventmanager;

import java.util.Set;

/**
 * Interfejs dla obiektów zainteresowanych eventami.
 */
public interface IEventListener {

    /**
     * Informuje o evencie oraz dodatkowych danych
     *
     * @param type Typ eventu. Wykorzystywany jest typ enum, ktory jest wysokopoziomowy i nie obciazony szczegolami implementacyjnymi.
     * @param data Pakiet danych, ktore event moze brac ze soba.
     */
    void onEvent(Enum type, DataBundle data);

    /**
     * The enum constants this listener accepts. It is read on every dispatch, and null means the
     * listener receives no events.
     */
    Set getEventTypes();

}
