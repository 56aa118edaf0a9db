/*
 * Holds one DAO per entity for a single session over the database. The constructor copies each
 * DaoConfig from DaoMaster's map, gives the copy the requested identity scope, builds the DAO with
 * it and registers the DAO under its entity class. The getters then return those same DAO objects
 * for the life of the session. The map must come from DaoMaster, which registers all nine DAO
 * classes; if one is missing, get returns null and the clone call throws.
 */
package com.talnemex.yibaifen.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs. Each carries this session's identity scope, so caches are
     * not shared with other sessions.
     */
    private final DaoConfig localInfoDaoConfig;
    private final DaoConfig tChapterCategoryDaoConfig;
    private final DaoConfig tCollectedExamDaoConfig;
    private final DaoConfig tErrorExamDaoConfig;
    private final DaoConfig tExaminationDaoConfig;
    private final DaoConfig tExamStorehouseDaoConfig;
    private final DaoConfig tExerciseCategoryDaoConfig;
    private final DaoConfig tMyExamRecordDaoConfig;
    private final DaoConfig tVideoDaoConfig;

    /**
     * Created once in the constructor; every getter call returns the same instance.
     */
    private final LocalInfoDao localInfoDao;
    private final TChapterCategoryDao tChapterCategoryDao;
    private final TCollectedExamDao tCollectedExamDao;
    private final TErrorExamDao tErrorExamDao;
    private final TExaminationDao tExaminationDao;
    private final TExamStorehouseDao tExamStorehouseDao;
    private final TExerciseCategoryDao tExerciseCategoryDao;
    private final TMyExamRecordDao tMyExamRecordDao;
    private final TVideoDao tVideoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves DaoMaster's shared config untouched, so each session starts its own
        // identity scope; e.g. two sessions that load the same row get separate objects.
        localInfoDaoConfig = daoConfigMap.get(LocalInfoDao.class).clone();
        // With IdentityScopeType.None, no cache is created.
        localInfoDaoConfig.initIdentityScope(type);

        tChapterCategoryDaoConfig = daoConfigMap.get(TChapterCategoryDao.class).clone();
        tChapterCategoryDaoConfig.initIdentityScope(type);

        tCollectedExamDaoConfig = daoConfigMap.get(TCollectedExamDao.class).clone();
        tCollectedExamDaoConfig.initIdentityScope(type);

        tErrorExamDaoConfig = daoConfigMap.get(TErrorExamDao.class).clone();
        tErrorExamDaoConfig.initIdentityScope(type);

        tExaminationDaoConfig = daoConfigMap.get(TExaminationDao.class).clone();
        tExaminationDaoConfig.initIdentityScope(type);

        tExamStorehouseDaoConfig = daoConfigMap.get(TExamStorehouseDao.class).clone();
        tExamStorehouseDaoConfig.initIdentityScope(type);

        tExerciseCategoryDaoConfig = daoConfigMap.get(TExerciseCategoryDao.class).clone();
        tExerciseCategoryDaoConfig.initIdentityScope(type);

        tMyExamRecordDaoConfig = daoConfigMap.get(TMyExamRecordDao.class).clone();
        tMyExamRecordDaoConfig.initIdentityScope(type);

        tVideoDaoConfig = daoConfigMap.get(TVideoDao.class).clone();
        tVideoDaoConfig.initIdentityScope(type);

        // DAOs are built after all configs because each constructor takes its config and this
        // session.
        localInfoDao = new LocalInfoDao(localInfoDaoConfig, this);
        tChapterCategoryDao = new TChapterCategoryDao(tChapterCategoryDaoConfig, this);
        tCollectedExamDao = new TCollectedExamDao(tCollectedExamDaoConfig, this);
        tErrorExamDao = new TErrorExamDao(tErrorExamDaoConfig, this);
        tExaminationDao = new TExaminationDao(tExaminationDaoConfig, this);
        tExamStorehouseDao = new TExamStorehouseDao(tExamStorehouseDaoConfig, this);
        tExerciseCategoryDao = new TExerciseCategoryDao(tExerciseCategoryDaoConfig, this);
        tMyExamRecordDao = new TMyExamRecordDao(tMyExamRecordDaoConfig, this);
        tVideoDao = new TVideoDao(tVideoDaoConfig, this);

        // Registering by entity class lets the base class's generic calls, such as insert(entity)
        // or load(Class, key), find the right DAO.
        registerDao(LocalInfo.class, localInfoDao);
        registerDao(TChapterCategory.class, tChapterCategoryDao);
        registerDao(TCollectedExam.class, tCollectedExamDao);
        registerDao(TErrorExam.class, tErrorExamDao);
        registerDao(TExamination.class, tExaminationDao);
        registerDao(TExamStorehouse.class, tExamStorehouseDao);
        registerDao(TExerciseCategory.class, tExerciseCategoryDao);
        registerDao(TMyExamRecord.class, tMyExamRecordDao);
        registerDao(TVideo.class, tVideoDao);
    }

    /**
     * Returns the DAO for this session only; entities loaded through it belong to this session's
     * cache.
     */
    public LocalInfoDao getLocalInfoDao() {
        return localInfoDao;
    }

    public TChapterCategoryDao getTChapterCategoryDao() {
        return tChapterCategoryDao;
    }

    public TCollectedExamDao getTCollectedExamDao() {
        return tCollectedExamDao;
    }

    public TErrorExamDao getTErrorExamDao() {
        return tErrorExamDao;
    }

    public TExaminationDao getTExaminationDao() {
        return tExaminationDao;
    }

    public TExamStorehouseDao getTExamStorehouseDao() {
        return tExamStorehouseDao;
    }

    public TExerciseCategoryDao getTExerciseCategoryDao() {
        return tExerciseCategoryDao;
    }

    public TMyExamRecordDao getTMyExamRecordDao() {
        return tMyExamRecordDao;
    }

    public TVideoDao getTVideoDao() {
        return tVideoDao;
    }

}
