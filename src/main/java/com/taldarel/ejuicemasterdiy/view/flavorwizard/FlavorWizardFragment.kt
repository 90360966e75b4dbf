/*
 * Runs a flavor-picking wizard screen made of a three-column flavor grid, a strip of already
 * chosen flavor icons, a loading panel and a no-more-matches panel. Once the activity exists the
 * presenter is asked to load flavors. Each selection is added to the presenter's flavorsSoFar,
 * shown as a fading-in icon, and followed by the loading state and a request for matching
 * percentages. The show methods switch which panel is visible. Done passes a default recipe and
 * the chosen flavors to the calculator, and destroying the view cancels the presenter's work.
 */
package com.taldarel.ejuicemasterdiy.view.flavorwizard

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.taldarel.ejuicemasterdiy.R
import app.development.defaultRecipe
import app.icons.FlavorIcons
import app.preferences.PreferenceStore
import app.presentation.BasePresenter
import app.presentation.FlavorWizardPresenter
import app.recipe.callbacks.ImportCallback
import app.ui.calculator.CalculatorFragmentArgs
import app.ui.flavorwizard.FlavorWizardFragmentBase
import app.ui.flavorwizard.FlavorAdapter
import app.ui.flavorwizard.FlavorLongClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ejuicemasterdiy.view.picker.toBundle

class FlavorWizardFragment : FlavorWizardFragmentBase(), ImportCallback, FlavorAdapter.FlavorSelectionListener, View.OnClickListener {

    /**
     * Both lateinit fields must be assigned before onActivityCreated or onClick runs; reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var preferenceManager: PreferenceStore
    lateinit var presenter: FlavorWizardPresenter

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The layout is not attached here because the fragment framework adds the returned view to
        // the container itself.
        val root = inflater.inflate(R.layout.fragment_flavor_wizard, container, false)
        with(root) {
            rvFlavors.layoutManager = GridLayoutManager(activity, 3)
            // The chosen-flavors strip stays hidden until the first flavor is selected.
            clAlreadyChosen.visibility = View.GONE
            // The label is needed because inside with(root) the bare this is the inflated View,
            // not the fragment.
            btDone.setOnClickListener(this@FlavorWizardFragment)
        }
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity!!.title = "Flavor Wizard"
        (presenter as FlavorWizardPresenter).loadFlavors()
    }

    /**
     * Only the end event matters here, because the fade started by showNoMoreMatches leaves the
     * grid invisible but still laid out.
     */
    class FlavorsFadeListener(private val view: View) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator?) {
        }

        // Hides the faded-out list and restores its opacity for the next time it is shown
        override fun onAnimationEnd(animation: Animator?) {
            with(view) {
                rvFlavors.visibility = View.GONE
                rvFlavors.alpha = 1f
            }
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btDone -> {
                // The list is copied into an array in selection order, so picking vanilla and then
                // strawberry passes ["vanilla", "strawberry"] along with a default recipe built
                // from the preferences and 0L.
                val args = CalculatorFragmentArgs(defaultRecipe(preferenceManager, 0L),
                        (presenter as FlavorWizardPresenter).flavorsSoFar.toTypedArray())
                // Switch to the recipes tab first, then open the calculator with the chosen flavors
                findNavController().navigate(R.id.nav_graph_tab_recipes, null, null)
                findNavController().navigate(R.id.calculatorFragment, args.toBundle(), null)
            }
        }
    }

    /**
     * When the fragment has no view, for example after onDestroyView, all three show methods do
     * nothing.
     */
    fun showFlavors() {
        view?.run {
            clLoading.visibility = View.GONE
            rvFlavors.visibility = View.VISIBLE
            clNoMoreMatches.visibility = View.GONE
        }
    }

    override fun onFlavorSelected(flavor: String) {
        (presenter as FlavorWizardPresenter).flavorsSoFar.add(flavor)

        // The block runs against the presenter's view cast to this fragment type, and the
        // wizardFragment label lets the long-click listener receive that fragment. If the
        // presenter's view is of another type, the cast throws ClassCastException.
        with((presenter as FlavorWizardPresenter).view as FlavorWizardFragment) wizardFragment@{
            view?.run {
                with(clAlreadyChosen) {
                    visibility = View.VISIBLE

                    // The icon row is passed as parent so the inflated view gets matching layout
                    // params, but it is attached explicitly further down.
                    val inflater = LayoutInflater.from(activity!!)
                    val flavorView = inflater.inflate(R.layout.view_flavor,
                            clAlreadyChosen.llFlavorsIcons,
                            false)

                    flavorView.alpha = 0f
                    // A selected "vanilla" is shown as "Vanilla", and that same text becomes the
                    // view's tag.
                    flavorView.tvName.text = flavor.capitalize()
                    flavorView.tag = flavorView.tvName.text
                    flavorView.setOnLongClickListener(FlavorLongClickListener(this@wizardFragment, flavor))

                    val clAlreadyChosen = (view as View).clAlreadyChosen
                    val llFlavorsIcons = clAlreadyChosen.llFlavorsIcons
                    llFlavorsIcons.addView(flavorView)

                    val duration = activity!!.resources.getInteger(R.integer.shared_anim_duration).toLong()

                    val flavorIcon = flavorView.ivIcon
                    val iconId: Int = FlavorIcons.iconFor(flavor)
                    flavorIcon.setImageResource(iconId)
                    // The icon starts at alpha 0 and reaches full opacity over the shared
                    // animation duration.
                    flavorView
                            .animate()
                            .alpha(1f)
                            .setDuration(duration)
                            .start()
                }
            }
        }
        ((presenter as FlavorWizardPresenter).view as FlavorWizardFragment).showLoading()
        (presenter as FlavorWizardPresenter).loadMatchingPercentages()
    }

    fun showLoading() {
        view?.run {
            clLoading.visibility = View.VISIBLE
            rvFlavors.visibility = View.GONE
            clNoMoreMatches.visibility = View.GONE
        }
    }

    fun showNoMoreMatches() {
        view?.run {
            clLoading.visibility = View.GONE
            clNoMoreMatches.visibility = View.VISIBLE
            val duration = activity!!.resources.getInteger(R.integer.shared_anim_duration).toLong()

            clNoMoreMatches.alpha = 0f
            clNoMoreMatches
                    .animate()
                    .alpha(1f)
                    .setDuration(duration)
                    .start()

            // The alpha is reset to 1 so the fade always starts from fully visible.
            // FlavorsFadeListener then hides the grid and restores its alpha, so a later
            // showFlavors displays it opaque.
            rvFlavors.alpha = 1f
            rvFlavors
                    .animate()
                    .alpha(0f)
                    .setDuration(duration)
                    .setListener(FlavorsFadeListener(this))
                    .start()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        (presenter as BasePresenter).cancelAll()
        super.onDestroyView()
    }

    /**
     * The presenter is exposed as the lifecycle handler for FlavorWizardFragmentBase.
     */
    override fun getLifecycleHandler(): BasePresenter = presenter as BasePresenter

    fun onEmpty() {
    }

}

// View look-ups of the fragment_flavor_wizard and view_flavor layouts (formerly kotlinx.android.synthetic)
private val View.rvFlavors: RecyclerView get() = findViewById(R.id.rvFlavors)
/**
 * Each access calls findViewById again, and no result is cached.
 */
private val View.clAlreadyChosen: ViewGroup get() = findViewById(R.id.clAlreadyChosen)
private val View.llFlavorsIcons: LinearLayout get() = findViewById(R.id.llFlavorsIcons)
private val View.btDone: View get() = findViewById(R.id.btDone)
private val View.clLoading: View get() = findViewById(R.id.clLoading)
private val View.clNoMoreMatches: View get() = findViewById(R.id.clNoMoreMatches)
private val View.tvName: TextView get() = findViewById(R.id.tvName)
private val View.ivIcon: ImageView get() = findViewById(R.id.ivIcon)
