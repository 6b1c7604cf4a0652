package model

/** Dialogs the photo tip screen opens. */
enum class ImageShareEvent { SHOW_DATE_TIME_PICKER, SHOW_COMPLETED_DIALOG }

/** The name the view model uses for [ImageShareEvent]. */
typealias ShareDialog = ImageShareEvent
