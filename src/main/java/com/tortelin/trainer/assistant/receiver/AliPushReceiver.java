/*
 * Receives Alibaba Cloud push callbacks and turns notification data into app actions. When a
 * notification arrives, its extra map is copied into a NotificationDetail. Only if it belongs to
 * the selected club does an EventBus event tell open screens to add a trainee or refresh the
 * notification count. When the user opens a notification, its JSON extras are parsed the same way,
 * and dealNotification starts the screen for that type from the top activity. The remaining
 * callbacks only log.
 */
package com.tortelin.trainer.assistant.receiver;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.notification.NotificationDetail;
import com.tortelin.trainer.assistant.enums.NotificationType;
import com.tortelin.trainer.assistant.events.NewTraineeEvent;
import com.tortelin.trainer.assistant.events.RefreshNotificationCountEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.FreeTrainerClubListActivity;
import com.tortelin.trainer.assistant.ui.coursePlan.CoursePlanContractDetailActivity;
import com.tortelin.trainer.assistant.ui.questionnaire.v2.QuestionnaireResultActivity;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleApplyActivity;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleDetailActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.ui.wallet.ContractCostActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AliPushReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG

    public static final String REC_TAG = "receiver";

    /**
     * Routes a notification to the screen for its type, using objectId as the target in most
     * branches. Types that match no branch open nothing. Needs a non-null detail and an activity
     * to start from.
     */
    public static void dealNotification(Activity aty, NotificationDetail notificationDetail) {
        int type = notificationDetail.getType();
        if (type == NotificationType.NEW_CUSTOMER_FOLLOWED.value() || type == NotificationType.NEW_CUSTOMER_SCAN_CODE.value()) {
            // The push carries only the trainee's id and name, so a minimal trainee object is
            // built for the detail screen.
            ClubTraineeInfo trainee = new ClubTraineeInfo();
            trainee.setId(notificationDetail.getObjectId());
            trainee.setName(notificationDetail.getTraineeName());
            TraineeDetailActivity.getNewInstance(aty, trainee);
        } else if (type == NotificationType.SCHEDULE_APPLY.value()) {
            ScheduleApplyActivity.getNewInstance(aty, notificationDetail.getObjectId(), 0);
        } else if (type == NotificationType.SUBSTITUTE.value() ||
                type == NotificationType.TRAINEE_SCHEDULE.value() ||
                type == NotificationType.RESERVE_COURSE.value() ||
                type == NotificationType.CANCEL_COURSE.value() ||
                type == NotificationType.COURSE_UNVERIFIED.value()) {
            ScheduleDetailActivity.getNewInstance(aty, notificationDetail.getObjectId(), Long.valueOf(0L));
        } else if (type == NotificationType.NEW_TRAINEE_QUESTIONNAIRE.value()) {
            TraineeDetailActivity.getNewInstance(aty, notificationDetail.getObjectId());
        } else if (type == NotificationType.QUESTIONNAIRE.value()) {
            // The questionnaire screen receives objectId both as the trainee's id and as its
            // separate id argument.
            ClubTraineeInfo trainee = new ClubTraineeInfo();
            trainee.setId(notificationDetail.getObjectId());
            QuestionnaireResultActivity.getNewInstance(aty, trainee,notificationDetail.getObjectId(), false);
        } else if (type == NotificationType.BUY_COURSE.value()) {
            CoursePlanContractDetailActivity.getNewInstance(aty, notificationDetail.getObjectId(),true);
        } else if (type == NotificationType.REFUND_COURSE.value()) {
            // Refunds are identified by the training contract number, and the first argument is
            // passed as null.
            ContractCostActivity.getNewInstance(aty, null, notificationDetail.getTrainingContractNo());
        } else if (type == NotificationType.EXPIRE.value()) {
            // Expiry notifications open the club list without any id.
            FreeTrainerClubListActivity.getNewInstance(aty);
        }
    }

    /**
     * 推送通知的回调方法
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        if (extraMap != null) {
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                Log.i(REC_TAG, "@Get diy param : Key=" + entry.getKey() + " , Value="
                        + entry.getValue());
            }
        } else {
            Log.i(REC_TAG, "@收到通知 && 自定义消息为空");
        }
        Log.i(REC_TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);

        // Each key is optional. Numeric fields are parsed directly, so a non-numeric type,
        // createTime, clubId or objectId value throws NumberFormatException. read becomes true
        // only for the text true, ignoring case.
        if (extraMap != null) {
            NotificationDetail notificationDetail = new NotificationDetail();
            if (extraMap.containsKey("type")) {
                notificationDetail.setType(Integer.parseInt(extraMap.get("type")));
            }
            if (extraMap.containsKey("traineeName")) {
                notificationDetail.setTraineeName(String.valueOf(extraMap.get("traineeName")));
            }
            if (extraMap.containsKey("createTime")) {
                notificationDetail.setCreateTime(Long.valueOf(extraMap.get("createTime")));
            }
            if (extraMap.containsKey("read")) {
                notificationDetail.setRead(Boolean.valueOf(extraMap.get("read")));
            }
            if (extraMap.containsKey("traineePhoto")) {
                notificationDetail.setTraineePhoto(String.valueOf(extraMap.get("traineePhoto")));
            }
            if (extraMap.containsKey("clubId")) {
                notificationDetail.setClubId(Long.valueOf(extraMap.get("clubId")));
            }
            if (extraMap.containsKey("objectId")) {
                notificationDetail.setObjectId(Long.valueOf(extraMap.get("objectId")));
            }

            // Notifications for another club are only logged. Resolving the current club through
            // getClubId can toast and restart the app when the user has no club.
            if (notificationDetail.getClubId().equals(UserInfoManager.getInstance().getClubId())) {
                // New-customer types pass the detail to listeners so they can show the trainee.
                // Every other type, schedule apply included, only asks for the notification count
                // to be refreshed.
                if (notificationDetail.getType() == NotificationType.NEW_CUSTOMER_SCAN_CODE.value() || notificationDetail.getType() == NotificationType.NEW_CUSTOMER_FOLLOWED.value()) {
                    EventBus.getDefault().post(new NewTraineeEvent(notificationDetail));
                } else if (notificationDetail.getType() == NotificationType.SCHEDULE_APPLY.value() ) {
                    EventBus.getDefault().post(new RefreshNotificationCountEvent());
                } else {
                    EventBus.getDefault().post(new  RefreshNotificationCountEvent());
                }
            }

        }

    }

    /**
     * 推送消息的回调方法
     *
     * @param context
     * @param cPushMessage
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // Custom messages are logged and not otherwise handled.
        Log.i(REC_TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    /**
     * 从通知栏打开通知的扩展处理
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.i(REC_TAG, "onNotificationOpened ： " + " : " + title + " : " + summary + " : " + extraMap);
        // Here the extras arrive as one JSON string and are parsed whole. With no top activity to
        // launch from, or with empty extras, the tap only logs.
        if (KJActivityStack.create().topActivity() != null && !TextUtils.isEmpty(extraMap)) {
            NotificationDetail notificationDetail = JsonUtils.object(extraMap,NotificationDetail.class);
            dealNotification(KJActivityStack.create().topActivity(), notificationDetail);
        }

    }

    /**
     * 无动作通知点击回调
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i(REC_TAG, "onNotificationClickedWithNoAction ： " + " : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * 通知删除回调
     *
     * @param context
     * @param messageId
     */
    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        Log.i(REC_TAG, "onNotificationRemoved ： " + messageId);
    }

    /**
     * 应用处于前台时通知到达回调
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     * @param openType
     * @param openActivity
     * @param openUrl
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.i(REC_TAG, "onNotificationReceivedInApp ： " + " : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }
}
