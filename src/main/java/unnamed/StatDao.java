package unnamed;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/**
 * Access to the cached statistics events; implemented by {@link StatDaoImpl}.
 */
public interface StatDao {
    void insertStat(Stat stat);

    void insertAll(List<Stat> stats);

    List<Stat> getAll();

    int count();

    void deleteByIds(List<String> ids);

    void deleteByKeys(List<String> keys);

    void deleteAll();

    void clear();
}
