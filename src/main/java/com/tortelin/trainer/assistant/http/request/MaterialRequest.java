/*
 * Manages a club's material library: uploading and renaming items, listing by folder, batch
 * deleting and moving, removing folders, and listing or flagging posters. Every path is basePath,
 * then the current club id from UserInfoManager, then any item, folder or target ids in
 * placeholder order. Batch calls send the ids under an "ids" key in a JSON body, while add and
 * rename send the whole ClubMaterial object.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.material.ClubMaterial;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.HashMap;
import java.util.List;

public class MaterialRequest {

    private String basePath="/api/trainer/material";

    //添加素材
    private  String addMaterialUrl="/%d";

    //修改素材名称
    private String updateNameUrl="/%d/%d";

    //获取列表
    private String getListUrl="/%d/list/%d";

    //删除素材
    private String deleteMaterialUrl="/%d/batchDelete";

    //批量素材移动到指定目录
    private String moveDirectoryUrl="/%d/moveIn/%d";

    //移除目录
    private String deleteFolderUrl="/%d/%d";
    //移动指定素材到指定目录
    private String moveToUrl="/%d/%d/moveTo/%d";

    //获取海报列表
    private String posterListUrl="/%d/posterList/%d";

    //修改海报状态
    private String setDefaultPosterUrl="/%d/poster/%d";


    public static MaterialRequest request;

    public static MaterialRequest getInstance() {
        if (request == null) {
            request = new MaterialRequest();
        }
        return request;
    }


    //修改海报状态
    public void setDefaultPoster(Activity activity, long id, boolean isDefaultPoster, HttpCallBack callBack) {

        HashMap<String, Object> map = new HashMap<>();
        // The flag is sent as a JSON boolean under isDefaultPoster; the club id and poster id go
        // in the path.
        map.put("isDefaultPoster", isDefaultPoster);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(setDefaultPosterUrl, UserInfoManager.getInstance().getClubId(),id), KJHttp.JSON,KJHttp.PUT, params, false, callBack);
    }


    //获取海报列表
    public void getPosterList(Activity activity, int id, HttpCallBack callBack) {
        // The int argument fills the second %d after the club id, so club 3 and id 1 give
        // /3/posterList/1 under basePath.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(posterListUrl, UserInfoManager.getInstance().getClubId(), id), KJHttp.JSON,KJHttp.GET, null, false, callBack);
    }


    //移动指定素材到指定目录
    public void moveTo(Activity activity, Long id, Long targetId, HttpCallBack callBack) {
        // Three placeholders are filled in the order club id, material id, target folder id, so id
        // 8 and target 2 in club 3 give /3/8/moveTo/2. No body is sent.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(moveToUrl,UserInfoManager.getInstance().getClubId(),id,targetId), KJHttp.JSON,KJHttp.POST, null, false, callBack);

    }


    //移除目录
    public void deleteFolder(Activity activity, long folderId, HttpCallBack callBack) {
        // The folder path has the same shape as the rename path; only the DELETE method tells
        // removal apart from a rename PUT.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(deleteFolderUrl, UserInfoManager.getInstance().getClubId(),folderId), KJHttp.JSON,KJHttp.DELETE, null, false, callBack);
    }


    //批量素材移动到指定目录
    public void moveDirectory(Activity activity, List<Long> ids, Long parentId, HttpCallBack callBack) {

        // Every listed id is moved in one request to the folder named by parentId, which sits in
        // the path rather than the body.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));

        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(moveDirectoryUrl, UserInfoManager.getInstance().getClubId(), parentId), KJHttp.JSON,KJHttp.POST, params, false, callBack);

    }

    //修改素材名称
    public void updateName(Activity activity, ClubMaterial clubMaterial, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(clubMaterial));
        // The material's own getId supplies the path id, so it must be set before calling; the
        // same object is also the full PUT body.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(updateNameUrl, UserInfoManager.getInstance().getClubId(),clubMaterial.getId()), KJHttp.JSON,KJHttp.PUT, params, false, callBack);

    }

    //删除素材
    public void deleteMaterial(Activity activity, List<Long> ids, HttpCallBack callBack) {


        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));
        // The path holds only the club id, so the ids to delete travel in the POST body under
        // "ids".
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(deleteMaterialUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON,KJHttp.POST, params, false, callBack);
    }

    //上传素材
    public void addMaterial(Activity activity, ClubMaterial clubMaterial, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(clubMaterial));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(addMaterialUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON,KJHttp.POST, params, false, callBack);
    }


    //获取素材列表
    public void getList(Activity activity, long families, HttpCallBack callBack) {
        // This is the only call in these request classes that passes true as the sixth sendRequest
        // argument. The families value fills the second %d after the club id.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getListUrl, UserInfoManager.getInstance().getClubId(), families), KJHttp.JSON,KJHttp.GET, null, true, callBack);
    }
}
