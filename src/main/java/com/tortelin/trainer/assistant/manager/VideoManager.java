/*
 * Resolves a playable source for a video URL. It prefers a previously saved local file and
 * otherwise asks the server for a signed address. Either result is reported through the caller's
 * callback.
 */
package com.tortelin.trainer.assistant.manager;

import android.app.Activity;

import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.SystemTool;
import com.tortelin.trainer.assistant.http.request.VideoRequest;
import com.tortelin.trainer.assistant.utils.Utils;

import java.io.File;

public class VideoManager {

	/**
	 *@Description:获取视频地址 本地或者网络
	 *@param:aty  标识当前页面对象
	 *             url  视频地址
	 *             callBack 回调
	 */
	public static void getVideoPath(final Activity aty, final String url, final HttpCallBack callBack) {

		File videoFile = FileUtils.getSaveFile("Tortelin/video", Utils.getFileNameByUrl(url));
		// Files of 100 bytes or less are treated as incomplete, deleted and requested again.
		if (videoFile.exists() && videoFile.length() > 100) {
			callBack.onSuccess(videoFile.getPath());
		} else {
			videoFile.delete();
			// Off Wi-Fi the user is only warned; the request still proceeds.
			if (!SystemTool.isWiFi(aty)) {
				ViewInject.toastError("建议wifi下播放");
			}
			VideoRequest.getInstance().generateActionVideoSigned(aty, url, new HttpCallBack() {
				@Override
				public void onFailure(int errorNo, String strMsg) {
					callBack.onFailure(errorNo, strMsg);
				}

				@Override
				public void onSuccess(String t) {
					super.onSuccess(t);
					// Success is not delivered once the page is finishing, while failures are
					// forwarded regardless.
					if (aty != null && !aty.isFinishing()) {
						callBack.onSuccess(t);
					}
				}
			});
		}
	}
}
