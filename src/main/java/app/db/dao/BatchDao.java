package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Access to the batch table; BatchRoomDao implements it and EJuiceDatabase.getBatchDao() returns it.
 * The calls block, so callers run them off the main thread (for example in withContext(Dispatchers.IO)),
 * except deleteAll: a suspend call, given a Continuation, as the other DAOs' deleteAll.
 */
public interface BatchDao {
    List<EJuiceBatch> loadAll();

    long insert(EJuiceBatch batch);

    List<Long> insertAll(List<EJuiceBatch> batches);

    void update(EJuiceBatch batch);

    void delete(EJuiceBatch batch);

    Object deleteAll(Continuation<? super Unit> continuation);
}
