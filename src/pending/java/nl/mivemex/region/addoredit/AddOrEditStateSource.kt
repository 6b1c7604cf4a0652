package nl.mivemex.region.addoredit

import android.app.Activity
import app.provider.Provider
import app.subject.AddOrEditState

interface AddOrEditStateSource {

    companion object {

        fun provideState(activity: Activity): Provider<AddOrEditState> {
            val intent = activity.intent
            val serializableExtra = intent.getSerializableExtra("STATE_EXTRA_KEY")
            // A missing extra, or one of another type, falls back to AddOrEditState.Empty instead
            // of failing.
            val state = serializableExtra as? AddOrEditState
            return Provider(state ?: AddOrEditState.Empty)
        }
    }
}
