package pl.wp.pocztao2.commons.eventmanager;

/**
 * A handler that EventBinder runs with the object or event bundle it was added for.
 */
public interface RunnableWithParameter<T> {
    void run(T parameter);
}
