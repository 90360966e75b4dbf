package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Deletes all recipes in a single transaction.
 */
public class DeleteAllRecipesCallable implements Callable<o.l_2> {
	
	public final RecipeDao dao;
	
	public DeleteAllRecipesCallable(RecipeDao dao) {
		this.dao = dao;
	}
	
	@Override
	public o.l_2 call() {
		final k.w.a.f.f _stmt = dao.deleteAllStatement.a();
		// Begin, mark success, then end: without l() the delete is rolled back when g() ends the
		// transaction.
		dao.database.c();
		try {
			_stmt.d();
			dao.database.l();
			return o.l_2.a;
		} finally {
			dao.database.g();
			// The statement is handed back to be reused even if the delete fails.
			dao.deleteAllStatement.c(_stmt);
		}
	}
}
