/*
 * Base for view models, with an onCleared hook that does nothing by default.
 */
package com.talsano.surveys.presentation.base

internal abstract class BaseViewModel {
    open fun onCleared() {}
}
