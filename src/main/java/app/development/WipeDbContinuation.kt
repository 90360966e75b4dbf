package app.development

import app.model.clearUserContent
import com.taldarel.ejuicemasterdiy.development.DevelopmentFragment

/**
 * Removes user content through clearUserContent on backupRestoreModel's database.
 */
internal suspend fun wipeDB(developmentFragment: DevelopmentFragment){
    val dao = developmentFragment.backupRestoreModel
    clearUserContent(dao.database)
}
