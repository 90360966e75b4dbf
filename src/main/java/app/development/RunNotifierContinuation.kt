/*
 * Runs batchPeriodicWorker once, passing the current time in epoch milliseconds.
 */
package app.development

import com.taldarel.ejuicemasterdiy.development.DevelopmentFragment

internal suspend fun runNotifier(
    developmentFragment: DevelopmentFragment,
) {
    developmentFragment.batchPeriodicWorker.run(System.currentTimeMillis())
}
