package pl.wp.pocztao2.data.daoframework.persistencemanagers;

/**
 * Marker of the managers that store a DAO's data locally; each manager's own interface lists its
 * operations.
 */
public interface IPersistenceManager {
}
