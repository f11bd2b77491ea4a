/*
 * Wraps the trainer-space file storage calls: listing, searching and uploading files, creating and
 * renaming directories, moving and deleting, restoring from the recycle bin, and reading capacity,
 * usage and operation logs. Each method formats a short template whose first %d is the current
 * club id from UserInfoManager and puts basePath in front of it. Where a body is needed, it
 * serializes a HashMap with JsonUtils.toJson before calling ServerApiManager.sendRequest. Reads
 * use GET, changes use PUT or POST, and results come back only through the HttpCallBack.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.HashMap;
import java.util.List;

/**
 * @Desc: 教练空间
 */
public class TrainerSpaceRequest {

    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    public static TrainerSpaceRequest request;

    public static TrainerSpaceRequest getInstance() {
        if (request == null) {
            request = new TrainerSpaceRequest();
        }
        return request;
    }

    // 基础路由
    private String basePath = "/api/trainer/space";
    // 保存目录
    private String saveDirectoryUrl = "/%d/%d/directory";
    // 容量剩余
    private String capacityRemainsUrl = "/%d/capacityRemains";
    // 文件列表
    private String listUrl = "/list/%d/%d/%d";
    // 目录的子目录列表
    private String subDirectoryListUrl = "/%d/%d/%d/subDirectoryList";
    // 终端上传文件列表
    private String uploadFilesUrl = "/%d/%d/upload/%d";
    // 上传完成
    private String uploadCompletedUrl = "/%d/%d/uploadCompleted";
    // 正在上传的文件
    private String uploadingFilesUrl = "/%d/uploadingFiles";
    // 最近上传的文件
    private String recentUploadedFilesUrl = "/%d/%d/recentUploadedFiles";
    // 搜索文件
    private String searchUrl = "/search/%d/%d";
    // 重命名
    private String renameUrl = "/%d/rename/%d";
    // 移动到
    private String moveToUrl = "/%d/%d/moveTo/%d";
    // 删除
    private String removeUrl = "/%d/%d/remove";
    // 删除未完成的文件
    private String removeUnCompletedFilesUrl = "/%d/removeUnCompletedFiles";
    // 删除正在上传的文件
    private String removeUploadingUrl = "/%d/removeUploading";
    // 容量使用信息
    private String usageInfoUrl = "/%d/usageInfo";
    // 会员使用列表
    private String memberUsageListUrl = "/%d/member/usageList";
    // 容量信息
    private String capacityInfoUrl = "/%d/capacityInfo";
    // 回收站文件列表
    private String recycleBinFilesUrl = "/%d/recycleBinFiles";
    // 获取日志列表
    private String opLogsUrl = "/%d/opLogs/%d";
    // 恢复
    private String restoreUrl = "/%d/restore";
    // 永久删除
    private String permanentlyRemoveUrl = "/%d/permanentlyRemove";

    /**
     * GET with no body; club 7 reads /api/trainer/space/7/capacityInfo.
     */
    public void getCapacityInfo(Activity activity, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(capacityInfoUrl,
                UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    public void getCapacityRemains(Activity activity, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(capacityRemainsUrl,
                UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * The path holds two club ids, the session's from UserInfoManager and the clubId argument,
     * followed by directoryId. A non-null isRefreshCapacity is appended as the breadcrumbs query
     * value, so club 7, clubId 7, directory 0 and true give
     * /api/trainer/space/list/7/7/0?breadcrumbs=true. A null value leaves the query off.
     */
    public void getList(Activity activity, long clubId, long directoryId, Boolean isRefreshCapacity, HttpCallBack httpCallBack){
        String path=basePath + String.format(listUrl,
                UserInfoManager.getInstance().getClubId(),clubId,directoryId);

        if(isRefreshCapacity!=null){
            path=path+"?breadcrumbs="+isRefreshCapacity;
        }
        // The only call in this class that passes true as the sixth sendRequest argument.
        ServerApiManager.getInstance().sendRequest(activity, path, KJHttp.JSON, KJHttp.GET, null, true, httpCallBack);
    }

    public void getMemberUsageList(Activity activity, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(memberUsageListUrl,
                UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * The page size is fixed at 20 in the path, and maxId goes in the query: club 3 and maxId 150
     * give /api/trainer/space/3/opLogs/20?maxId=150.
     */
    public void getOpLogs(Activity activity, long maxId, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(opLogsUrl,
                UserInfoManager.getInstance().getClubId(), 20) + "?maxId=" + maxId, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * size fills the second path segment, not a query parameter.
     */
    public void getRecentUploadedFiles(Activity activity, long size, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(recentUploadedFilesUrl,
                UserInfoManager.getInstance().getClubId(), size), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    public void getRecycleBinFiles(Activity activity, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(recycleBinFilesUrl,
                UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * After the club id, the path takes spaceId and then directoryId.
     */
    public void getSubDirectoryList(Activity activity, long spaceId, long directoryId, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(subDirectoryListUrl,
                UserInfoManager.getInstance().getClubId(), spaceId, directoryId), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    public void getUploadingFiles(Activity activity, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(uploadingFilesUrl,
                 UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    public void getUsageInfo(Activity activity, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(usageInfoUrl,
                 UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * fileIds is always put, even when null, but directoryIds is left out of the map when null, so
     * a move of files only sends just fileIds. spaceId and the target directoryId go in the path.
     */
    public void moveTo(Activity activity, long spaceId, long directoryId, List<Long> fileIds, List<Long> directoryIds, HttpCallBack httpCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("fileIds", fileIds);
        if (directoryIds != null)
            map.put("directoryIds", directoryIds);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(moveToUrl,
                UserInfoManager.getInstance().getClubId(), spaceId, directoryId), KJHttp.JSON, KJHttp.PUT, params, false, httpCallBack);
    }

    /**
     * PUT whose body holds only fileIds, with no space id in the path.
     */
    public void permanentlyRemove(Activity activity, List<Long> fileIds, HttpCallBack httpCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("fileIds", fileIds);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(permanentlyRemoveUrl,
                 UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.PUT, params, false, httpCallBack);
    }

    /**
     * Builds the same kind of body as moveTo, but the path carries only the club id and spaceId.
     */
    public void remove(Activity activity, long spaceId, List<Long> fileIds, List<Long> directoryIds, HttpCallBack httpCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("fileIds", fileIds);
        if (directoryIds != null)
            map.put("directoryIds", directoryIds);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(removeUrl,
                UserInfoManager.getInstance().getClubId(), spaceId), KJHttp.JSON, KJHttp.PUT, params, false, httpCallBack);
    }

    /**
     * Unfinished uploads are named by their url strings, not by ids. This is sent as a POST, while
     * the other removals use PUT.
     */
    public void removeUnCompletedFiles(Activity activity, List<String> urls, HttpCallBack httpCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("urls", urls);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(removeUnCompletedFilesUrl,
                 UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.POST, params, false, httpCallBack);
    }

    public void removeUploading(Activity activity, List<Long> fileIds, HttpCallBack httpCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("fileIds", fileIds);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(removeUploadingUrl,
                UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.PUT, params, false, httpCallBack);
    }

    /**
     * Only the new name is in the body; fileId goes into the path after the word rename.
     */
    public void renameFile(Activity activity, long fileId, String name, HttpCallBack httpCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(renameUrl,
                 UserInfoManager.getInstance().getClubId(), fileId), KJHttp.JSON, KJHttp.PUT, params, false, httpCallBack);
    }

    public void restore(Activity activity, List<Long> fileIds, HttpCallBack httpCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("fileIds", fileIds);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(restoreUrl,
                 UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.PUT, params, false, httpCallBack);
    }

    /**
     * A single POST both creates and edits: a null id keeps id out of the body, and a non-null id
     * is put in it. name and parentId are always put, even when null.
     */
    public void saveDirectory(Activity activity, long spaceId, Long id, String name, Long parentId, HttpCallBack httpCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        if (id != null) {
            map.put("id", id);
        }
        map.put("name", name);
        map.put("parentId", parentId);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(saveDirectoryUrl,
                UserInfoManager.getInstance().getClubId(),spaceId), KJHttp.JSON, KJHttp.POST, params, false, httpCallBack);
    }

    /**
     * keyWord goes in the body under keyword and type under fileType, while withDirectorySearch is
     * joined onto the query. Because string concatenation is used, a null Boolean is written as
     * the text null.
     */
    public void
    search(Activity activity, long spaceId, String keyWord, int type, Boolean withDirectorySearch, HttpCallBack httpCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", keyWord);
        map.put("fileType", type);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));

        String path=basePath + String.format(searchUrl,
                UserInfoManager.getInstance().getClubId(), spaceId)+"?withDirectorySearch="+withDirectorySearch;

        ServerApiManager.getInstance().sendRequest(activity, path, KJHttp.JSON, KJHttp.POST, params, false, httpCallBack);
    }

    /**
     * PUT with no body; ossDirectoryId fills the path segment after the club id.
     */
    public void updateUploadCompleted(Activity activity, long ossDirectoryId, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(uploadCompletedUrl,
                 UserInfoManager.getInstance().getClubId(), ossDirectoryId), KJHttp.JSON, KJHttp.PUT, null, false, httpCallBack);
    }

    /**
     * The path order is club id, directoryId, then the clubId argument, which is not the order of
     * the parameters. The file list goes in the body under files.
     */
    public void uploadFiles(Activity activity, long directoryId, long clubId, List<UploadFileInfo> fileList, HttpCallBack httpCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("files", fileList);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(uploadFilesUrl,
                 UserInfoManager.getInstance().getClubId(), directoryId, clubId), KJHttp.JSON, KJHttp.POST, params, false, httpCallBack);
    }

    /**
     * Holds the values for one file in uploadFiles; JsonUtils.toJson serializes its five public
     * fields inside the files list.
     */
    public static class UploadFileInfo {
        public String name;
        public String url;
        public String coverUrl;
        public long size;
        public int type;

        public UploadFileInfo(String name, String url, String coverUrl, long size, int type) {
            this.name = name;
            this.url = url;
            this.coverUrl = coverUrl;
            this.size = size;
            this.type = type;
        }
    }

}
