/*
 * Gives the app one shared SQLite database through ORMLite. getHelper hands out a single helper
 * that caches one DAO per entity class for the DAO wrapper classes. onCreate creates every entity
 * table that is missing. onUpgrade drops or alters tables according to the stored schema version
 * and then reruns onCreate, so dropped tables come back empty with the current columns. close
 * releases the connection, empties the DAO cache and clears the shared instance, so the next
 * getHelper call builds a new helper.
 */
package com.tortelin.trainer.assistant.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tortelin.trainer.assistant.domain.BackUpData;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.tortelin.trainer.assistant.domain.RecentTrainee;
import com.tortelin.trainer.assistant.domain.action.ActionSelectNum;
import com.tortelin.trainer.assistant.domain.action.Apparatus;
import com.tortelin.trainer.assistant.domain.index.IndexMenuV3;
import com.tortelin.trainer.assistant.domain.space.SpaceTransferRecord;
import com.tortelin.trainer.assistant.domain.train.LocalMotto;
import com.tortelin.trainer.assistant.domain.train.TrainPlanSummaryRoughDraft;
import com.tortelin.trainer.assistant.domain.trainee.CustomMenu;
import com.tortelin.trainer.assistant.domain.traineeCase.LocalDataCompare;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	
	/**
	 * Passed to the superclass as the database file name.
	 */
	private final static String TABLE_NAME = "TrainerAssistant.db";
	
	/**
	 * DAO cache keyed by the entity's simple class name, so the key ignores the package.
	 */
	private Map<String, Dao> daos = new HashMap<String, Dao>();
	
	/**
	 * Shared helper: set by getHelper and cleared by close.
	 */
	private static DatabaseHelper instance;
	
	/**
	 * 单例获取该Helper
	 */
	public static synchronized DatabaseHelper getHelper(Context context)
	{
		// Keeping only the application context stops this long-lived singleton from holding on to
		// an Activity.
		context= context.getApplicationContext();
		if (null == instance)
		{
			synchronized (DatabaseHelper.class)
			{
				if (null == instance)
				{
					instance = new DatabaseHelper(context);
				}
			}
		}
		return instance;
	}
	
	/**
	 * 关闭数据库连接
	 */
	@Override
	public void close()
	{
		super.close();
		
		for (String key : daos.keySet())
		{
			Dao dao = daos.get(key);
			dao = null;
		}
		// An empty cache makes getDao fetch fresh DAOs if this helper is used after closing.
		daos.clear();
		synchronized (DatabaseHelper.class)
		{
			// The shared reference is cleared only if it still points at this helper, so closing
			// an older helper never discards a newer one.
			if (instance == this)
			{
				instance = null;
			}
		}
	}

	/**
	 * 把Dao缓存保存到Map
	 */
	@Override
	public synchronized Dao getDao(Class clazz) throws SQLException
	{
		Dao dao = null;
		
		String className = clazz.getSimpleName();
		
		if (daos.containsKey(className))
		{
			dao = daos.get(className);
		}
		
		// On a cache miss the superclass builds the DAO and it is stored for later calls; for
		// example, the first ApparatusDao constructor fills the "Apparatus" entry and later
		// constructors reuse it.
		if (null == dao)
		{
			dao = super.getDao(clazz);
			daos.put(className, dao);
		}
		
		return dao;
	}
	
	/**
	 * 构造函数传入数据库名称和版本号
	 */
	private DatabaseHelper(Context context)
	{
		// 38 is the schema version. Raising it makes the platform call onUpgrade with the version
		// stored on the device.
		super(context, TABLE_NAME, null, 38);
	}

	//创建自定义的数据库表
	@Override
	public void onCreate(SQLiteDatabase database,
			ConnectionSource connectionSource)
	{
		try
		{
			// Each table is created only if it is absent, which is what lets onUpgrade call this
			// method again after dropping some tables.
			TableUtils.createTableIfNotExists(connectionSource, LocalTag.class);
			TableUtils.createTableIfNotExists(connectionSource, RecentTrainee.class);
			TableUtils.createTableIfNotExists(connectionSource, Apparatus.class);
			TableUtils.createTableIfNotExists(connectionSource, ActionSelectNum.class);
			TableUtils.createTableIfNotExists(connectionSource, CustomMenu.class);
			TableUtils.createTableIfNotExists(connectionSource, IndexMenuV3.class);
			TableUtils.createTableIfNotExists(connectionSource, LocalMotto.class);
			TableUtils.createTableIfNotExists(connectionSource, LocalDataCompare.class);
			TableUtils.createTableIfNotExists(connectionSource, TrainPlanSummaryRoughDraft.class);
			TableUtils.createTableIfNotExists(connectionSource, BackUpData.class);
			TableUtils.createTableIfNotExists(connectionSource, SpaceTransferRecord.class);
		}
		catch (SQLException e)
		{
			// A failure is only printed, and the tables after the failing one are not created.
			e.printStackTrace();
		}
	}

	/**
	 * The version checks are independent thresholds, not a switch, so every step whose threshold
	 * lies above the old version runs. For example, from version 36 only the steps for 37 and 38
	 * run, adding coverUrl, uploadUrl and speed; then onCreate adds any missing tables.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion,
			int newVersion)
	{
		try {
			if (oldVersion == 5) {
				TableUtils.dropTable(connectionSource, RecentTrainee.class, true);
			}else
			if(oldVersion == 9 || oldVersion==10)
			{
				TableUtils.dropTable(connectionSource, RecentTrainee.class, true);
			}
			// Both branches drop the same two tables, so any old version below 30 loses them.
			if (oldVersion < 22) {
				TableUtils.dropTable(connectionSource, IndexMenuV3.class, true);
				TableUtils.dropTable(connectionSource, CustomMenu.class, true);
			}else if (oldVersion < 30) {
				TableUtils.dropTable(connectionSource, IndexMenuV3.class, true);
				TableUtils.dropTable(connectionSource, CustomMenu.class, true);
			}
			if (oldVersion < 35 ) {
				TableUtils.dropTable(connectionSource, SpaceTransferRecord.class, true);
			}
			if (oldVersion < 36 ) {
				// Each ALTER has its own catch, so an error such as a column that already exists
				// is printed and the later steps still run.
				try {
					sqLiteDatabase.execSQL("ALTER TABLE tb_space_transfer_record ADD COLUMN uploadCompletedReported INTEGER");
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			if (oldVersion < 37 ) {
				try {
					sqLiteDatabase.execSQL("ALTER TABLE tb_space_transfer_record ADD COLUMN coverUrl TEXT");
				}catch (Exception e){
					e.printStackTrace();
				}
				try {
					sqLiteDatabase.execSQL("ALTER TABLE tb_space_transfer_record ADD COLUMN uploadUrl TEXT");
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			if (oldVersion < 38 ) {
				try {
					sqLiteDatabase.execSQL("ALTER TABLE tb_space_transfer_record ADD COLUMN speed INTEGER");
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			// Recreates every table dropped above with the current schema, and adds any table the
			// old version did not have.
			onCreate(sqLiteDatabase,connectionSource);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
