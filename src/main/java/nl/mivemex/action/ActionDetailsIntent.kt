package nl.mivemex.action

import action.ui.ActionUIModel
import android.content.Context
import android.content.Intent
import app.geo.Area

/**
 * The intent that opens an action's details, with the extras ActionDetailsActivity.createIntent
 * writes. The details screen is named rather than referenced until it is brought in.
 */
fun actionDetailsIntent(context: Context, action: ActionUIModel, area: Area?): Intent =
    Intent().setClassName(context, "nl.mivemex.action.details.ActionDetailsActivity")
        .putExtra("ACTION_EXTRA_KEY", action)
        .putExtra("REGION_AREA_EXTRA_KEY", area)
