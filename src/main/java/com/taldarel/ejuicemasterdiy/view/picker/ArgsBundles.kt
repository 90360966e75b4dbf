/*
 * Builds Bundles from two argument classes so they can be passed to navigation. The keys have to
 * match the ones each class's fromBundle reads, or the receiving screen gets nothing under them.
 */
package com.taldarel.ejuicemasterdiy.view.picker

import android.os.Bundle
import android.os.Parcelable
import app.picker.coroutines.NewFlavorFragmentArgs
import app.ui.calculator.CalculatorFragmentArgs

/**
 * Bundles for the argument classes these screens build; the keys are the ones fromBundle reads.
 */
fun NewFlavorFragmentArgs.toBundle(): Bundle = Bundle().apply {
    putString("brandName", brandName)
    putString("flavorName", flavorName)
}

fun CalculatorFragmentArgs.toBundle(): Bundle = Bundle().apply {
    // The cast keeps null as null, so a missing recipe is stored as a null Parcelable.
    putParcelable("eJuiceRecipe", recipe as Parcelable?)
    putStringArray("flavorWizardFlavors", flavorWizardFlavors)
}
