/*
 * Builds, checks, caches and restores the extras that route to the schedule detail page.
 * buildRouteBundle copies incoming extras, stamps jumpPage, and fills scheduleId from a parcelable
 * schedule when it is missing. hasValidRoute accepts a bundle only if jumpPage matches and at
 * least one id is positive or a schedule is present. resolveRoute prefers the intent's route and
 * falls back to the one that cachePendingRoute stored in PreferUtils, and readPendingRoute clears
 * a cached route that no longer validates.
 */
package com.tortelin.trainer.assistant.ui.schedule;

import android.content.Intent;
import android.os.Bundle;

import com.tortelin.trainer.assistant.domain.schedule.Schedule;
import com.tortelin.trainer.assistant.utils.PreferUtils;

/**
 * 课程详情路由的收口 helper。
 * 这里统一处理“当前页面传参”和“本地缓存的待恢复路由”。
 */
public final class ScheduleDetailRouteHelper {

    /**
     * Value stamped into jumpPage; both hasValidRoute and readPendingRoute require an exact match
     * with it.
     */
    public static final String JUMP_PAGE = "ScheduleDetailActivity";
    public static final String EXTRA_SKIP_INDEX_STACK_CHECK = "skipIndexStackCheck";

    private ScheduleDetailRouteHelper() {
    }

    // 把当前 bundle 归一化成“课程详情可识别的最小路由集合”。
    public static Bundle buildRouteBundle(Bundle source) {
        // Works on a copy, so the caller's bundle is left unchanged; because jumpPage is always
        // overwritten, any bundle built here passes the jumpPage check in hasValidRoute.
        Bundle routeBundle = new Bundle();
        if (source != null) {
            routeBundle.putAll(source);
        }

        routeBundle.putString("jumpPage", JUMP_PAGE);
        Schedule schedule = routeBundle.getParcelable("schedule");
        // A non-zero scheduleId already present wins; otherwise the schedule's id is used, e.g.
        // scheduleId absent and schedule id 42 gives scheduleId 42.
        if (routeBundle.getLong("scheduleId", 0L) == 0L && schedule != null) {
            routeBundle.putLong("scheduleId", schedule.getId());
        }
        return routeBundle;
    }

    // 统一写入待恢复的跳转信息。
    public static void cachePendingRoute(Bundle source) {
        Bundle routeBundle = buildRouteBundle(source);
        if (!hasValidRoute(routeBundle)) {
            return;
        }

        // Only the page name and the three ids are cached, not the parcelable schedule, so a route
        // that was valid only through schedule is cached with all ids 0 and fails validation when
        // read back.
        PreferUtils.setPendingScheduleDetailJumpPage(routeBundle.getString("jumpPage", JUMP_PAGE));
        PreferUtils.setPendingScheduleDetailScheduleId(routeBundle.getLong("scheduleId", 0L));
        PreferUtils.setPendingScheduleDetailSaasReservationId(routeBundle.getLong("saasReservationId", 0L));
        PreferUtils.setPendingScheduleDetailSassCourseInstanceId(routeBundle.getLong("sassCourseInstanceId", 0L));
    }

    // 清理 Intent 上的课程详情路由附加信息。
    public static void clearRouteFromIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // Removes every key that buildRouteBundle, hasValidRoute and markRouteFromIndex use.
        intent.removeExtra("jumpPage");
        intent.removeExtra("scheduleId");
        intent.removeExtra("saasReservationId");
        intent.removeExtra("sassCourseInstanceId");
        intent.removeExtra("schedule");
        intent.removeExtra(EXTRA_SKIP_INDEX_STACK_CHECK);
    }

    // 只有课程详情并且能定位到具体课程时，才算有效路由。
    public static boolean hasValidRoute(Bundle bundle) {
        if (bundle == null) {
            return false;
        }

        String jumpPage = bundle.getString("jumpPage", "");
        if (!JUMP_PAGE.equals(jumpPage)) {
            return false;
        }

        Schedule schedule = bundle.getParcelable("schedule");
        return bundle.getLong("scheduleId", 0L) > 0L
                || bundle.getLong("saasReservationId", 0L) > 0L
                || bundle.getLong("sassCourseInstanceId", 0L) > 0L
                || schedule != null;
    }

    /**
     * Sets the flag that shouldSkipIndexStackCheck reads; a null bundle is ignored.
     */
    public static void markRouteFromIndex(Bundle bundle) {
        if (bundle != null) {
            bundle.putBoolean(EXTRA_SKIP_INDEX_STACK_CHECK, true);
        }
    }

    // 读取本地缓存的待恢复课程详情路由，无效时清除缓存。
    public static Bundle readPendingRoute() {
        String jumpPage = PreferUtils.getPendingScheduleDetailJumpPage();
        if (!JUMP_PAGE.equals(jumpPage)) {
            return null;
        }

        Bundle routeBundle = new Bundle();
        routeBundle.putString("jumpPage", jumpPage);

        long scheduleId = PreferUtils.getPendingScheduleDetailScheduleId();
        long saasReservationId = PreferUtils.getPendingScheduleDetailSaasReservationId();
        long sassCourseInstanceId = PreferUtils.getPendingScheduleDetailSassCourseInstanceId();
        // Ids of 0 or less are left out, so the absent keys read back as the 0 defaults that
        // hasValidRoute checks against.
        if (scheduleId > 0L) {
            routeBundle.putLong("scheduleId", scheduleId);
        }
        if (saasReservationId > 0L) {
            routeBundle.putLong("saasReservationId", saasReservationId);
        }
        if (sassCourseInstanceId > 0L) {
            routeBundle.putLong("sassCourseInstanceId", sassCourseInstanceId);
        }

        // With no positive id, the cached route cannot locate a course, so it is cleared before
        // returning null.
        if (!hasValidRoute(routeBundle)) {
            clearPendingRoute();
            return null;
        }
        return routeBundle;
    }

    public static boolean shouldSkipIndexStackCheck(Bundle bundle) {
        return bundle != null && bundle.getBoolean(EXTRA_SKIP_INDEX_STACK_CHECK, false);
    }

    public static void clearPendingRoute() {
        PreferUtils.clearPendingScheduleDetailRoute();
    }

    // 优先使用 Intent 上携带的路由，无效时再读取本地缓存的待恢复路由。
    public static Bundle resolveRoute(Intent intent) {
        // A null intent gives a bundle holding only jumpPage, which fails validation and falls
        // back to the cache.
        Bundle currentBundle = buildRouteBundle(intent == null ? null : intent.getExtras());
        if (hasValidRoute(currentBundle)) {
            return currentBundle;
        }

        return readPendingRoute();
    }
}
