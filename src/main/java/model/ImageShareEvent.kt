package model

/** Dialogs the photo tip screen opens. */
enum class ImageShareEvent { SHOW_DATE_TIME_PICKER, SHOW_COMPLETED_DIALOG }
