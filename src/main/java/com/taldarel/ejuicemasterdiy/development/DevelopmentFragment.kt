/*
 * Builds a debug screen whose buttons fill, wipe or change test data and run the batch notifier by
 * hand. onCreateView inflates the layout and wires each button. The two populate buttons launch
 * coroutines that call mainModel and flavorModel directly. The other buttons share
 * ButtonClickListener, which maps an integer id to one helper function and passes it the whole
 * fragment. The lateinit models must be set before any click, because every handler reads them,
 * either directly or through the fragment.
 */
package com.taldarel.ejuicemasterdiy.development

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.development.DefaultRecipeSeeder
import app.development.HiltInjectableFragment
import app.development.markAllBatchesAsReady
import app.development.mix2Batches
import app.development.mix2BatchesNoNotify
import app.development.populateDBWithRandomContent
import app.development.populateRandomInventory
import app.development.runNotifier
import app.development.wipeDB
import app.model.DatabaseProvider
import app.model.EJuiceModel
import app.model.InventoryModel
import app.notification.BatchPeriodicWorker
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.model.FlavorModel
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.util.Calendar
import java.util.Date

class DevelopmentFragment : HiltInjectableFragment() {
    /**
     * This class never assigns these lateinit fields, so they must be set before a button handler
     * reads them; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mainModel: EJuiceModel

    lateinit var flavorModel: FlavorModel

    lateinit var backupRestoreModel: DatabaseProvider

    lateinit var inventoryModel: InventoryModel

    lateinit var batchPeriodicWorker: BatchPeriodicWorker

    companion object {
        /**
         * Id of the wipe action in ButtonClickListener, used when the wipe button is wired.
         */
        const val zero = 0
    }

    /**
     * Empty override of the base class hook; this screen does nothing extra there.
     */
    override fun onResumed() {}

    override fun onResume() {
        super.onResume()
        // Sets the title on every resume, not only when the view is first created.
        requireActivity().setTitle("Development")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_development, container, false)
        root.findViewById<MaterialButton>(R.id.btPopulateDb).setOnClickListener {
            // Without a dispatcher argument this runs on Dispatchers.Default, off the main thread,
            // and it is not cancelled when the fragment goes away.
            GlobalScope.launch {
                populateDBWithRandomContent(
                    repository = mainModel,
                    flavorModel = flavorModel
                )
            }
        }

        root.findViewById<MaterialButton>(R.id.btPopulateDbMeaningful).setOnClickListener {
            GlobalScope.launch {
                // Categories are stored before recipes are seeded, in the same coroutine, so
                // seeding starts only after addAllCategories returns.
                mainModel.addAllCategories(DefaultRecipeSeeder.defaultCategories)
                // The current continuation is handed straight to seedRecipes, so it runs as a
                // suspend call; if it returns the suspension marker, this coroutine waits until
                // seedRecipes resumes it.
                suspendCoroutineUninterceptedOrReturn<Unit> { DefaultRecipeSeeder.seedRecipes(mainModel, it) }
            }
        }

        // The buttons below share ButtonClickListener, and the number picks the branch in its when
        // block, so changing a number here changes which helper a button runs.
        root.findViewById<MaterialButton>(R.id.btWipeDb).setOnClickListener(
            ButtonClickListener(
                zero,
                this
            )
        )
        root.findViewById<MaterialButton>(R.id.btMix2Batches).setOnClickListener(
            ButtonClickListener(
                1,
                this
            )
        )
        root.findViewById<MaterialButton>(R.id.btMix2BatchesNoNotify).setOnClickListener(
            ButtonClickListener(
                2,
                this
            )
        )
        root.findViewById<MaterialButton>(R.id.btMarkAllBatchesReady).setOnClickListener(
            ButtonClickListener(
                3,
                this
            )
        )
        root.findViewById<MaterialButton>(R.id.btInventory).setOnClickListener(
            ButtonClickListener(
                4,
                this
            )
        )
        root.findViewById<MaterialButton>(R.id.btRunNotifier).setOnClickListener(
            ButtonClickListener(
                5,
                this
            )
        )
        root.findViewById<MaterialButton>(R.id.btShowOkOnlyDialog).setOnClickListener(
            ButtonClickListener(
                6,
                this
            )
        )

        return root
    }

    /**
     * Moves the current time back by whole days, keeping the time of day; for example, daysAgo 3
     * at noon gives noon three days earlier, Calendar carries over month and year boundaries, and
     * a negative value gives a future date.
     */
    fun dateDaysAgo(daysAgo: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo)
        return calendar.time
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    internal class ButtonClickListener(
        private val fragmentID: Int,
        private val fragment: DevelopmentFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // There is no else branch, so an id outside 0 to 6 makes the click do nothing.
            when (fragmentID) {
                // Ids 0 to 5 start a coroutine on the main thread that is not tied to the fragment
                // lifecycle, so the helper keeps running if the view is destroyed.
                0 -> GlobalScope.launch(Dispatchers.Main) {
                    wipeDB(
                        fragment
                    )
                }

                1 -> GlobalScope.launch(Dispatchers.Main) {
                    mix2Batches(
                        fragment
                    )
                }

                2 -> GlobalScope.launch(Dispatchers.Main) {
                    mix2BatchesNoNotify(
                        fragment
                    )
                }

                3 -> GlobalScope.launch(Dispatchers.Main) {
                    markAllBatchesAsReady(
                        fragment
                    )
                }

                4 -> GlobalScope.launch(Dispatchers.Main) {
                    populateRandomInventory(
                        fragment
                    )
                }

                5 -> GlobalScope.launch(Dispatchers.Main) {
                    runNotifier(
                        fragment
                    )
                }

                // Posts the event whose handler in MainActivity shows the premium-deactivated OK-only dialog.
                6 -> fragment.events.post("appEvent_removeAdsCancelled")
            }
        }
    }
}
