/*
 * Single success-or-failure outlet through which every loader reports results.
 */
package com.qualaro.darzeejaan.data;

public interface ResultCallback<T> {
    void onSuccess(T data);

    void onFailure(String message);
}
