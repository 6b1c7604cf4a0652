package nl.mivemex.region.addoredit

import android.app.Activity
import app.base.Provider
import app.subject.SubjectIntent

interface AddOrEditStateSource {

    companion object {

        fun provideState(activity: Activity): Provider<SubjectIntent> {
            val intent = activity.intent
            val serializableExtra = intent.getSerializableExtra("STATE_EXTRA_KEY")
            // A missing extra, or one of another type, falls back to SubjectIntent.Create (add a
            // region) instead of failing.
            val state = serializableExtra as? SubjectIntent
            return Provider(state ?: SubjectIntent.Create)
        }
    }
}
