package app.development

import com.taldarel.ejuicemasterdiy.development.DevelopmentFragment

/**
 * Removes user content through backupRestoreModel.clearUserContent.
 */
internal suspend fun wipeDB(developmentFragment: DevelopmentFragment){
    val dao = developmentFragment.backupRestoreModel
    dao.clearUserContent()
}
