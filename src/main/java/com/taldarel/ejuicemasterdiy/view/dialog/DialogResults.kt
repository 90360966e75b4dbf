package com.taldarel.ejuicemasterdiy.view.dialog

import android.os.Bundle
import app.development.ifIsDialogCode
import app.icons.SingleEvent

/**
 * Runs [action] with the dialog's extra bundle only when [event] answers the dialog opened with
 * [requestCode] (the call form the Kotlin screens use; see AppUtilsKt.ifIsDialogCode).
 */
fun runIfDialogCode(event: SingleEvent<ChoiceDialogViewModel.Parameters>, requestCode: Int, action: (Bundle) -> Unit) =
    event.ifIsDialogCode(requestCode, action)

/** The same check called on the event (see AppUtilsKt.ifIsDialogCode). */
@JvmName("runIfDialogCodeOnEvent")
fun SingleEvent<ChoiceDialogViewModel.Parameters>.runIfDialogCode(requestCode: Int, action: (Bundle) -> Unit) =
    ifIsDialogCode(requestCode, action)
