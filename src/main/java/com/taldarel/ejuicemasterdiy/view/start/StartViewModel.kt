/*
 * Runs the first-start flow as a small state machine: start() reads currentStep and either emits
 * one prompt or signal and stops, or sets the next step and calls itself again. A step that stops
 * waits for the view to answer through a relay, whose handler in init saves the choice, sets the
 * next step and calls start() to resume. Saved preference flags make the sample-recipe, theme and
 * what's-new steps show only once. The flow order is WELCOME, MIX_MODE, SETUP_OR_UPDATE_DATABASE,
 * ADD_SAMPLE_RECIPES, CHOOSE_THEME, SHOW_WHATS_NEW, COMPLETED, which differs from the enum's
 * declaration order.
 */
package com.taldarel.ejuicemasterdiy.view.start

import androidx.lifecycle.LiveData
import app.model.AppDependencies
import app.model.EJuiceModel
import app.preferences.PreferenceStore
import app.icons.SingleEvent
import app.ui.base.RxViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import com.jakewharton.rxrelay2.PublishRelay
import app.start.coroutines.seedSampleRecipes
import app.start.coroutines.updateDatabaseOrLoadDefaults

class StartViewModel(
    val preferenceManager: PreferenceStore,
    val databaseSetup: AppDependencies,
    val model: EJuiceModel
) : RxViewModel() {

    // Enum for program flow
    enum class StartStep { SETUP_OR_UPDATE_DATABASE, WELCOME, MIX_MODE, ADD_SAMPLE_RECIPES, CHOOSE_THEME, SHOW_WHATS_NEW, COMPLETED }
    // Enum for view callbacks
    enum class MixMode { WEIGHT, VOLUME }
    enum class ChosenTheme { DARK, LIGHT }

    val mixModeRelay = PublishRelay.create<Boolean>()
    val mixTypeRelay = PublishRelay.create<MixMode>()
    val sampleRecipesRelay = PublishRelay.create<Boolean>()
    val themeRelay = PublishRelay.create<ChosenTheme>()
    val whatsNewRelay = PublishRelay.create<Boolean>()

    /**
     * The first start() call begins the flow here.
     */
    private var currentStep = StartStep.WELCOME
    private val welcomePrompt = MutableLiveData<SingleEvent<Boolean>>()
    val welcomePromptLive: LiveData<SingleEvent<Boolean>> = welcomePrompt
    private val mixModePrompt = MutableLiveData<SingleEvent<Boolean>>()
    val mixModePromptLive: LiveData<SingleEvent<Boolean>> = mixModePrompt
    private val themePrompt = MutableLiveData<SingleEvent<Boolean>>()
    val themePromptLive: LiveData<SingleEvent<Boolean>> = themePrompt
    val setupDatabasePrompt = MutableLiveData<SingleEvent<Boolean>>()
    val setupDatabasePromptLive: LiveData<SingleEvent<Boolean>> = setupDatabasePrompt

    private val themeChosenSignal = MutableLiveData<SingleEvent<Boolean>>()
    val themeChosenLive: LiveData<SingleEvent<Boolean>> = themeChosenSignal
    private val sampleRecipesSignal = MutableLiveData<SingleEvent<Boolean>>()
    val sampleRecipesLive: LiveData<SingleEvent<Boolean>> = sampleRecipesSignal
    private val whatsNewSignal = MutableLiveData<SingleEvent<Boolean>>()
    val whatsNewLive: LiveData<SingleEvent<Boolean>> = whatsNewSignal
    private val completedSignal = MutableLiveData<SingleEvent<Boolean>>()
    val completedLive: LiveData<SingleEvent<Boolean>> = completedSignal

    init {
        // Only true advances the flow; any other value does nothing.
        subscribe(mixModeRelay) {
            if (it == true) {
                currentStep = StartStep.MIX_MODE
                start()
            }
        }
        subscribe(mixTypeRelay) {
            it?.let { mixType ->
                val mixWith = if (mixType == MixMode.WEIGHT) 1 else 2
                preferenceManager.setMixWith(mixWith)
            }
            currentStep = StartStep.SETUP_OR_UPDATE_DATABASE
            start()
        }
        subscribe(sampleRecipesRelay) {
            // Add the sample recipes in the background when accepted
            if (it == true) {
                // The seeding is not awaited: the flow moves to the theme step at once, so the
                // theme prompt can appear while recipes are still being added.
                viewModelScope.launch(Dispatchers.IO) { seedSampleRecipes() }
            }
            currentStep = StartStep.CHOOSE_THEME
            start()
        }
        subscribe(themeRelay) {
            // Saved for both themes, so a later CHOOSE_THEME step skips the prompt.
            preferenceManager.saveBoolean("KEY_THEME_CHOSEN", true)
            if (it == ChosenTheme.LIGHT) {
                preferenceManager.setLightThemeOn(true)
                // The light theme does not advance the flow here. currentStep stays CHOOSE_THEME,
                // so a later start() sees the saved flag and goes on to SHOW_WHATS_NEW.
                themeChosenSignal.setValue(SingleEvent(true))
            } else {
                preferenceManager.setLightThemeOn(false)
                currentStep = StartStep.SHOW_WHATS_NEW
                start()
            }
        }
        subscribe(whatsNewRelay) {
            // Any emitted value ends the flow.
            currentStep = StartStep.COMPLETED
            start()
        }
    }

    /**
     * Returns true only when the prompt was emitted, which tells start() to stop and wait for
     * sampleRecipesRelay. Example: with no stored recipes and the flag unset, it shows the prompt
     * and returns true. With three stored recipes, the flag is set first, so it returns false and
     * nothing is shown.
     */
    suspend fun askForAddSampleRecipes(): Boolean {
        // Existing recipes mean the sample recipes are not offered
        val recipesFromDatabase = model.getAllRecipes()
        if (recipesFromDatabase.isNotEmpty()) {
            preferenceManager.saveBoolean("KEY_SAMPLE_RECIPES_ADDED", true)
        }
        val sampleRecipesAdded = preferenceManager.prefs.getBoolean("KEY_SAMPLE_RECIPES_ADDED", false)
        if (!sampleRecipesAdded) {
            // Ask the user whether to add the sample recipes
            preferenceManager.saveBoolean("KEY_SAMPLE_RECIPES_ADDED", true)
            sampleRecipesSignal.setValue(SingleEvent(true))
            return true
        }
        return false
    }

    fun start() {
        // Each call launches a new coroutine that handles one step. The flow moves on by setting
        // currentStep and calling start() again, not by looping.
        viewModelScope.launch {
            when (currentStep) {
                StartStep.SETUP_OR_UPDATE_DATABASE -> {
                    withContext(Dispatchers.Main) {
                        // The update runs off the main thread inside; the next step waits until it finishes.
                        updateDatabaseOrLoadDefaults()
                    }
                    // Reached only after updateDatabaseOrLoadDefaults returns, so the recipe check
                    // in the next step runs after the update.
                    currentStep = StartStep.ADD_SAMPLE_RECIPES
                    start()
                }
                StartStep.WELCOME -> {
                    // A database that is not set up shows the welcome page; otherwise the flow
                    // goes straight on.
                    if (!preferenceManager.isDatabaseSetUp()) {
                        welcomePrompt.setValue(SingleEvent(true))
                    } else {
                        currentStep = StartStep.MIX_MODE
                        start()
                    }
                }
                StartStep.MIX_MODE -> {
                    // With the database already set up, both WELCOME and MIX_MODE skip their
                    // prompts, and the flow goes straight to the database update.
                    if (!preferenceManager.isDatabaseSetUp()) {
                        // The flow waits here for mixTypeRelay, whose handler saves the mix mode.
                        mixModePrompt.setValue(SingleEvent(true))
                    } else {
                        currentStep = StartStep.SETUP_OR_UPDATE_DATABASE
                        start()
                    }
                }
                StartStep.ADD_SAMPLE_RECIPES -> {
                    // When the user was asked, the answer continues the flow
                    val askedForSampleRecipe = askForAddSampleRecipes()
                    if (!askedForSampleRecipe) {
                        currentStep = StartStep.CHOOSE_THEME
                        start()
                    }
                }
                StartStep.CHOOSE_THEME -> {
                    val themeChosen =
                        preferenceManager.prefs.getBoolean("KEY_THEME_CHOSEN", false)
                    if (!themeChosen) {
                        themePrompt.setValue(SingleEvent(true))
                    } else {
                        currentStep = StartStep.SHOW_WHATS_NEW
                        start()
                    }
                }
                StartStep.SHOW_WHATS_NEW -> {
                    // The flag is saved before the signal, so the what's-new page shows once for
                    // this key. A different key would show it again.
                    val key = "KEY_WHATS_NEW_1046"
                    if (!preferenceManager.prefs.getBoolean(key, false)) {
                        preferenceManager.saveBoolean(key, true)
                        whatsNewSignal.setValue(SingleEvent(true))
                    } else {
                        currentStep = StartStep.COMPLETED
                        start()
                    }
                }
                StartStep.COMPLETED -> {
                    // Terminal step: nothing sets a further step after this, and the view reacts
                    // to completedLive.
                    completedSignal.setValue(SingleEvent(true))
                }
            }
        }
    }
}
