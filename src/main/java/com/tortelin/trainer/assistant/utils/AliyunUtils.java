/*
 * Builds OSS object keys for uploads and runs uploads on a thread pool, tracking two static
 * registries: in-flight task handles and paused task ids, both keyed by normalized object key. A
 * resumable space upload turns the key into a task id, merges a new transfer record with any
 * stored one, and saves it. It then wraps the caller's callback so that finish or error clears
 * both registries. When a file id is given, finish also reports completion to the server and
 * records the outcome. pauseUpload marks the id before cancelling, so a handle that arrives later
 * is cancelled when it is registered, and a new resumable call on the same id clears the mark
 * first.
 */
package com.tortelin.trainer.assistant.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.db.dao.SpaceTransferRecordDao;
import com.tortelin.trainer.assistant.domain.space.SpaceTransferRecord;
import com.tortelin.trainer.assistant.enums.SpaceTransferStatus;
import com.tortelin.trainer.assistant.events.space.SpaceUsageChangedEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.http.request.TrainerSpaceRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.service.OssService;
import com.tortelin.trainer.assistant.utils.thread.ThreadPoolUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public class AliyunUtils {

	/**
	 * Filled when the OSS service hands back its task handle; entries are removed on finish, error
	 * or pause.
	 */
	private static final Map<String, OSSAsyncTask> UPLOAD_TASKS = new ConcurrentHashMap<>();
	/**
	 * Kept apart from UPLOAD_TASKS so that a pause issued before any handle exists is still
	 * honored when the handle arrives.
	 */
	private static final Set<String> PAUSED_TASKS = ConcurrentHashMap.newKeySet();

	/**
	 * Depends on user info with a trainer being loaded; the name is the current millisecond, e.g.
	 * trainer 42 at 1000 gives user_photos/42/1000.jpg.
	 */
	public static String getObject() {
		return "user_photos/" + UserInfoManager.getInstance().getUserInfo().getTrainer().getId() + "/" + System.currentTimeMillis() + ".jpg";
	}

	public static String getVideoObject() {
		return "pttool/other/" + UserInfoManager.getInstance().getUserInfo().getTrainer().getId() + "/" 
				+ System.currentTimeMillis() + ".mp4";
	}

	public static String getActionVideoObject() {
		return "pttool/actions/" + UserInfoManager.getInstance().getUserInfo().getTrainer().getId() + "/"
				+ System.currentTimeMillis() + ".mp4";
	}

	/**
	 * ext is given without a dot; the dot is added here, so "pdf" gives
	 * file/<trainerId>/<millis>.pdf.
	 */
	public static String getFileObject(String ext) {
		return "file/" + UserInfoManager.getInstance().getUserInfo().getTrainer().getId() + "/" + System.currentTimeMillis() + "." + ext;
	}

	/**
	 * Year and month come from the current time, so keys for the same trainee move to a new folder
	 * each month, e.g. club 7, trainee 15, a.mp4 gives cloud_space/7/<yyyy>/<MM>/15/a.mp4.
	 */
	public static String getSpaceObject(long traineeId, String fileName) {
		String year = DateUtils.getNowTime("yyyy");
		String month = DateUtils.getNowTime("MM");
		return "cloud_space/" + UserInfoManager.getInstance().getClubId() + "/" + year + "/" + month + "/" + traineeId + "/" + fileName;
	}

	/**
	 * Only the text after the last dot is dropped, and the whole remaining key becomes the file
	 * name part, e.g. "x/clip.mp4" gives
	 * cloud_space/<club>/<yyyy>/<MM>/<trainee>/x/clip_cover.jpg. With idx > 0, a key that starts
	 * with its only dot keeps the full text, so ".mp4" gives ".mp4_cover.jpg".
	 */
	public static String buildCoverObjectKey(long traineeId, String fileObjectKey) {
		int idx = fileObjectKey.lastIndexOf('.');
		String base = idx > 0 ? fileObjectKey.substring(0, idx) : fileObjectKey;
		return getSpaceObject(traineeId, base + "_cover.jpg");
	}

	/**
	 * Empty ids and null handles are ignored, so a null handle never replaces a stored one.
	 */
	private static void registerUploadTask(String taskId, OSSAsyncTask task) {
		if(TextUtils.isEmpty(taskId) || task == null)
			return;
		UPLOAD_TASKS.put(taskId, task);
	}

	private static void clearUploadTask(String taskId) {
		if(TextUtils.isEmpty(taskId))
			return;
		UPLOAD_TASKS.remove(taskId);
	}

	private static void clearPaused(String taskId) {
		if(TextUtils.isEmpty(taskId))
			return;
		PAUSED_TASKS.remove(taskId);
	}

	/**
	 * The id is marked before the lookup, so if the handle is not registered yet, getOSSAsyncTask
	 * cancels it on arrival. The mark stays until finish, error or a new resumable call on the
	 * same id.
	 */
	public static void pauseUpload(String taskId) {
		if(TextUtils.isEmpty(taskId))
			return;
		PAUSED_TASKS.add(taskId);
		OSSAsyncTask task = UPLOAD_TASKS.get(taskId);
		if(task != null) {
			task.cancel();
			UPLOAD_TASKS.remove(taskId);
		}
	}

	public static boolean isUploadPaused(String taskId) {
		if(TextUtils.isEmpty(taskId))
			return false;
		return PAUSED_TASKS.contains(taskId);
	}

	/**
	 * Accepts both / and \ as separators after trimming and dropping trailing separators, e.g. "
	 * /data/x.mp4/ " gives "x.mp4" and "///" gives "". Text with no separator comes back trimmed
	 * but otherwise unchanged.
	 */
	public static String getFileName(String file) {
		if(TextUtils.isEmpty(file)) {
			return "";
		}
		String name = file.trim();
		while (name.endsWith("/") || name.endsWith("\\")) {
			name = name.substring(0, name.length() - 1);
			if(name.length() == 0) {
				return "";
			}
		}
		int idx = Math.max(name.lastIndexOf("/"), name.lastIndexOf("\\"));
		if(idx >= 0 && idx < name.length() - 1) {
			name = name.substring(idx + 1);
		}
		return name;
	}

	private static String getFileNameFromObjectKey(String objectKey) {
		if(TextUtils.isEmpty(objectKey)) {
			return "";
		}
		String key = normalizeSpaceTaskId(objectKey);
		if(TextUtils.isEmpty(key)) {
			return "";
		}
		int idx = key.lastIndexOf('/');
		if(idx >= 0 && idx < key.length() - 1) {
			key = key.substring(idx + 1);
		}
		return key;
	}

	/**
	 * Reduces a URL or key to a bare object key. It drops the OSS endpoint prefix including its
	 * bucket segment, any scheme and host, a leading slash, then the query and fragment. A plain
	 * key comes back only trimmed, so normalizing twice gives the same result.
	 */
	public static String normalizeSpaceTaskId(String taskId) {
		if(TextUtils.isEmpty(taskId)) {
			return "";
		}
		String key = taskId.trim();
		// Only the endpoint followed by /pttool/ is stripped, e.g. endpoint +
		// "/pttool/cloud_space/7/a.mp4" gives "cloud_space/7/a.mp4".
		if(key.startsWith(Constants.OSS_ENDPOINT + "/pttool/")) {
			key = key.substring((Constants.OSS_ENDPOINT + "/pttool/").length());
		}
		int schemeIdx = key.indexOf("://");
		if(schemeIdx > 0) {
			int start = schemeIdx + 3;
			int slash = key.indexOf('/', start);
			if(slash >= 0 && slash < key.length() - 1) {
				key = key.substring(slash + 1);
			}
		}
		if(key.startsWith("/")) {
			key = key.substring(1);
		}
		// The query is cut before the fragment, so "a.jpg?x#y" gives "a.jpg".
		int query = key.indexOf('?');
		if(query >= 0) {
			key = key.substring(0, query);
		}
		int hash = key.indexOf('#');
		if(hash >= 0) {
			key = key.substring(0, hash);
		}
		return key.trim();
	}

	/**
	 * Plain multipart upload with no transfer record or registry entry. A null OSS reports the
	 * error at once on the caller's thread, and callBack must be non-null there; otherwise the
	 * upload starts from a pool thread.
	 */
	public static void uploadFileToAliyun(final OSS oss , final String bucketName,final String localFile,final String objectKey , final CallBack callBack){

		if(oss == null){
			callBack.error("oss初始化失败，请重启应用");
			return;
		}

		ThreadPoolUtils.getNewInstance().submit(new Runnable() {
			@Override
			public void run() {
				new OssService(oss, bucketName, objectKey, localFile).asyncMultipartUpload(callBack);
			}
		});
	}

	/**
	 * No key is passed here, so one is generated from the file name, and no file id is passed, so
	 * no completion is reported.
	 */
	public static void resumableUploadFileToAliyun(final OSS oss , final long traineeId ,final long directoryId , final String localFile , final CallBack callBack){
		resumableUploadFileToAliyun(null, oss, traineeId, directoryId, localFile, null, null, callBack);
	}

	public static void resumableUploadFileToAliyun(Activity aty, final OSS oss , final long traineeId ,final long directoryId , final String localFile , final String objectKey , final Long fileId , final CallBack callBack){
		resumableUploadFileToAliyun(aty, oss, traineeId, directoryId, localFile, objectKey, fileId, null, callBack);
	}

	public static void resumableUploadFileToAliyun(Activity aty, final OSS oss , final long traineeId ,final long directoryId , final String localFile , final String objectKey , final Long fileId , final String coverUrl , final CallBack callBack){
		resumableUploadFileToAliyun(aty, oss, traineeId, directoryId, localFile, objectKey, fileId, coverUrl, null, callBack);
	}

	public static void resumableUploadFileToAliyun(final Activity aty, final OSS oss , final long traineeId ,final long directoryId , final String localFile , final String objectKey , final Long fileId , final String coverUrl , final String directoryName , final CallBack callBack){

		// Key derivation, the database query and save, and the upload start all run on a pool
		// thread, not on the caller's thread.
		ThreadPoolUtils.getNewInstance().submit(new Runnable() {
			@Override
			public void run() {
				// Normalizing gives the same task id whether the caller passes a full URL or a
				// bare key, so a resumed upload finds its earlier record and registry entries.
				String taskId = normalizeSpaceTaskId(objectKey);
				String fileName = getFileName(localFile);
				// The file name falls back in turn to the local path's last segment, then the
				// key's last segment, then the current millisecond.
				if(TextUtils.isEmpty(fileName)) {
					fileName = getFileNameFromObjectKey(taskId);
				}
				if(TextUtils.isEmpty(fileName)) {
					fileName = String.valueOf(System.currentTimeMillis());
				}
				// With no key, one is generated under the current month's space folder, so the
				// same file started in two different months gets two task ids.
				if(TextUtils.isEmpty(taskId)) {
					taskId = getSpaceObject(traineeId, fileName);
				}
				// Clears an earlier pause so that the handle of this new run is not cancelled on
				// arrival.
				clearPaused(taskId);
				KJLoger.debug("SpaceUpload resumableUploadFileToAliyun start fileName="+fileName+" filePath="+localFile+" traineeId="+traineeId+" directoryId="+directoryId+" fileId="+String.valueOf(fileId)+" objectKey="+taskId);
				long trainerId = UserInfoManager.getInstance().getUserInfo().getTrainer().getId();
				long clubId = UserInfoManager.getInstance().getClubId();

				SpaceTransferRecord record = new SpaceTransferRecord();
				record.setTrainerId(trainerId);
				record.setClubId(clubId);
				record.setTraineeId(traineeId);
				record.setDirectoryId(directoryId);
				record.setTaskId(taskId);
				record.setType(1);
				record.setStatus(SpaceTransferStatus.RUNNING.value());
				record.setFileName(fileName);
				record.setLocalPath(localFile);
				record.setRemoteUrl(normalizeSpaceTaskId(taskId));
				record.setCoverUrl(coverUrl);
				if(!TextUtils.isEmpty(directoryName)){
					record.setDirectoryName(directoryName);
				}
				record.setSpeed(0L);
				record.setUploadCompletedReported(false);
				if(fileId != null){
					record.setFileId(fileId);
				}
				File file = new File(localFile);
				// If the local file is missing, size stays unset here and may be taken from the
				// stored record below.
				if(file.exists()){
					record.setSize(file.length());
				}

				SpaceTransferRecordDao recordDao = SpaceTransferRecordDao.getInstance();
				SpaceTransferRecord existed = recordDao.queryByTaskId(trainerId, clubId, taskId);
				// The merge keeps the stored name, the higher progress, a non-null stored speed,
				// the stored size when none was read, the stored creation time, the stored
				// directory name when none was passed, and a true completion-reported flag. Status
				// is not carried over, so a failed record returns to RUNNING.
				if(existed != null){
					if(!TextUtils.isEmpty(existed.getFileName())){
						record.setFileName(existed.getFileName());
					}
					if(existed.getProgress() > record.getProgress()){
						record.setProgress(existed.getProgress());
					}
					if(existed.getSpeed() != null){
						record.setSpeed(existed.getSpeed());
					}
					if((record.getSize() == null || record.getSize() <= 0) && existed.getSize() != null){
						record.setSize(existed.getSize());
					}
					if(record.getCreatedAt() <= 0 && existed.getCreatedAt() > 0){
						record.setCreatedAt(existed.getCreatedAt());
					}
					if(TextUtils.isEmpty(record.getDirectoryName())){
						record.setDirectoryName(existed.getDirectoryName());
					}
					if(existed.isUploadCompletedReported()){
						record.setUploadCompletedReported(true);
					}
				}
				// The save result is only logged; the upload starts whether or not the save
				// succeeded.
				boolean saved = recordDao.addOrUpdate(record);
				KJLoger.debug("SpaceUpload record saved="+saved+" taskId="+record.getTaskId()+" status="+record.getStatus()+" fileId="+record.getFileId());

				// A one-element array lets the anonymous callback update the last logged percent.
				final int[] lastLogProgress = new int[]{-1};
				CallBack finalCallBack = new CallBack() {

					@Override
					public void finish(String result) {
						KJLoger.debug("SpaceUpload oss upload finish fileId="+String.valueOf(fileId)+" url="+result);
						clearPaused(record.getTaskId());
						clearUploadTask(record.getTaskId());
						// Without a file id, this class makes no further change to the record
						// after the upload.
						if(fileId != null){
							// Falls back to the top activity of the stack when no activity was
							// passed.
							Activity uploadAty = aty == null ? KJActivityStack.create().topActivity() : aty;
							TrainerSpaceRequest.getInstance().updateUploadCompleted(uploadAty, fileId, new HttpCallBack(){
								@Override
								public void onFailure(int errorNo, String strMsg){
									super.onFailure(errorNo, strMsg);
									KJLoger.debug("SpaceUpload uploadCompleted failed fileId="+String.valueOf(fileId)+" errorNo="+errorNo+" msg="+strMsg);
									// Only the server report failed here; the OSS upload itself
									// finished, yet the record is stored as FAILED with the server
									// message or a default text.
									record.setUploadCompletedReported(false);
									record.setErrorMsg(TextUtils.isEmpty(strMsg) ? "上传完成上报失败" : strMsg);
									record.setStatus(SpaceTransferStatus.FAILED.value());
									SpaceTransferRecordDao.getInstance().addOrUpdate(record);
								}
								@Override
								public void onSuccess(String msg){
									super.onSuccess(msg);
									KJLoger.debug("SpaceUpload uploadCompleted success fileId="+String.valueOf(fileId));
									record.setUploadCompletedReported(true);
									record.setErrorMsg(null);
									record.setRetryCount(0);
									// Success resets retries and clears the error, then posts
									// SpaceUsageChangedEvent so that subscribers can refresh
									// usage.
									record.setStatus(SpaceTransferStatus.SUCCESS.value());
									SpaceTransferRecordDao.getInstance().addOrUpdate(record);
									SpaceUsageChangedEvent event = new SpaceUsageChangedEvent();
									EventBus.getDefault().post(event);
								}
							});
						}
						// The caller's finish runs right after the report is sent, before its
						// response arrives.
						if(callBack != null){
							callBack.finish(result);
						}
					}

					@Override
					public void error(String result) {
						KJLoger.debug("SpaceUpload oss upload error fileId="+String.valueOf(fileId)+" msg="+result);
						// Clearing both registries lets a later pause or retry on this id start
						// from a clean state.
						clearPaused(record.getTaskId());
						clearUploadTask(record.getTaskId());
						if(callBack != null){
							callBack.error(result);
						}
					}

					@Override
					public void progress(long currentSize, long totalSize) {
						if(totalSize > 0){
							// Integer percent, e.g. 35 of 70 gives 50. A log line is written once
							// at each multiple of ten; a total of 0 skips logging, but the
							// progress is still forwarded.
							int progress = (int)((currentSize * 100) / totalSize);
							if(progress % 10 == 0 && progress != lastLogProgress[0]){
								lastLogProgress[0] = progress;
								KJLoger.debug("SpaceUpload progress fileId="+String.valueOf(fileId)+" progress="+progress);
							}
						}
						if(callBack != null){
							callBack.progress(currentSize, totalSize);
						}
					}

					@Override
					public void getOSSAsyncTask(OSSAsyncTask ossAsyncTask) {
						// Registering first lets a pauseUpload that comes after this point find
						// the handle and cancel it.
						registerUploadTask(record.getTaskId(), ossAsyncTask);
						// A pause marked before the handle arrived cancels it here.
						if(ossAsyncTask != null && isUploadPaused(record.getTaskId())){
							ossAsyncTask.cancel();
							clearUploadTask(record.getTaskId());
						}
						if(callBack != null){
							callBack.getOSSAsyncTask(ossAsyncTask);
						}
					}

				};
				// Uploads into the "pttool" bucket with the task id as object key, and passes the
				// saved record to the service.
				new OssService(oss, "pttool", taskId, localFile).asyncResumableUpload(taskId, localFile, record, finalCallBack);
			}
		});
	}

	/**
	 * Starts one independent upload per path, each with a generated key. Finish and error are
	 * tagged with the path, but progress is forwarded untagged, so the caller cannot tell which
	 * file it belongs to. A null or empty list does nothing and never calls the callback.
	 */
	public static void resumableUploadFilesToAliyun( final OSS oss , final long traineeId ,final long directoryId , List<String> localFileList , final CallBack callBack){
		if(localFileList != null && localFileList.size() != 0){

			for (final String filePath : localFileList) {
				resumableUploadFileToAliyun(oss , traineeId, directoryId, filePath, new CallBack() {

					@Override
					public void finish(String result) {
						if (callBack != null)
							callBack.finish(filePath, result);
					}

					@Override
					public void error(String result) {
						if (callBack != null)
							callBack.error(filePath + " " + result);
					}

					@Override
					public void progress(long currentSize, long totalSize) {
						if (callBack != null)
							callBack.progress(currentSize, totalSize);
					}

				});
			}
		}
	}

}
