package pl.wp.pocztao2.utils.rx.exception

/** A dialog that could not be shown: there is none, or its screen is not in the foreground. */
class CannotShowDialogException(message: String) : Exception(message)
