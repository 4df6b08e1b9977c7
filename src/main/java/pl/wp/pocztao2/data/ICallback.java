/*
 * Reports the end of an operation through one of two methods: onSuccess with no data, or onError
 * with the exception.
 */
package pl.wp.pocztao2.data;

public interface ICallback {
    void onSuccess();

    void onError(Exception e);
}
