package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Deletes all recipes in a single transaction.
 */
public class DeleteAllRecipesCallable implements Callable<Unit> {
	
	public final RecipeDaoImpl dao;
	
	public DeleteAllRecipesCallable(RecipeDaoImpl dao) {
		this.dao = dao;
	}
	
	@Override
	public Unit call() {
		final SupportSQLiteStatement _stmt = dao.deleteAllStatement.acquire();
		// Begin, mark success, then end: without setTransactionSuccessful() the delete is rolled back when endTransaction() ends the
		// transaction.
		dao.database.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			dao.database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			dao.database.endTransaction();
			// The statement is handed back to be reused even if the delete fails.
			dao.deleteAllStatement.release(_stmt);
		}
	}
}
