package com.tortelin.trainer.assistant.growth;

import com.google.gson.JsonObject;
import com.tortelin.trainer.assistant.driver.DriverTestBase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.enums.ServiceMode;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Growth (invitations, tasks, points, coupons, wallet, notifications),
 * from the launcher as the seed admin or the seed's free trainer. What a job needs first comes from
 * the app's own screens (a trainee added on the customers tab, a picture picked from the phone) or
 * from the other side of the stand-in (a friend registering on the invite page, a member asking for
 * a class from the mini program, the payment provider's notices).
 */
public class GrowthJobsTest extends DriverTestBase {
    private static final String FREE_TRAINER = "13800000017";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private void login() throws Exception {
        steps("tap tv_confirm", "wait 4000",
                "type edt_phone 13800000001", "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 3000");
        passGuides();
    }

    /** Customers tab → "+" → 张三; ends on the trainee's detail. */
    private void addTrainee() throws Exception {
        steps("tap navigation_manage", "wait 1000", "tap iv_add", "type edt_name 张三", "type edt_phone 13900000011",
                "tap rb_male", "tap tv_confirm", "wait 1000");
    }

    /** From the service worktop: manager mode, the Mine tab. */
    private void mine() throws Exception {
        steps("tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000", "tap navigation_mine", "wait 500");
    }

    /** The seed's free trainer 李教练 (settled in, selling online), on the Mine tab of manager mode. */
    private void loginFreeTrainer() throws Exception {
        steps("tap tv_confirm", "wait 4000",
                "type edt_phone " + FREE_TRAINER, "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 3000");
        passGuides();
        mine();
    }

    /** The home's first-run coach marks, page by page; they may end in manager mode: back to the service worktop. */
    private void passGuides() throws Exception {
        steps("tap tv_next", "wait 500", "tap tv_hint", "wait 1000", "tap tv_next", "wait 1000", "tap tv_cancel", "wait 500");
        if (PreferUtils.getServiceMode() == ServiceMode.BackgroundMode.value())
            steps("tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000");
    }

    /** A picture in the phone's gallery (the seed has no camera): a small PNG. */
    private String picture() throws Exception {
        File f = tmp.newFile("card.png");
        Bitmap bm = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bm.eraseColor(Color.rgb(200, 60, 40));
        try (FileOutputStream o = new FileOutputStream(f)) { bm.compress(Bitmap.CompressFormat.PNG, 100, o); }
        return f.getAbsolutePath();
    }

    /** A photo from the gallery for the row tapped: uploaded to the stand-in's OSS, then read by its OCR (which recognises nothing). */
    private void photo(String row, String file) throws Exception {
        steps("tap " + row, "pick " + file, "tap rl_album");
        for (int k = 0; k < 100 && !driver.dialogs().isEmpty(); k++) steps("wait 100");
        steps("wait 300");
    }

    /** The bank picker of the card forms: the province and city, then the first branch of that city. */
    private void pickBranch(int province) throws Exception {
        steps("tap tv_bank_name", "wait 500", "item options1 " + province, "tap 确定", "wait 500", "item rv_list 0", "tap tv_confirm", "wait 300");
    }

    /** The wallet's identity form: both ID photos (its OCR reads nothing), then name, number, dates and card number typed. */
    private void identityForm() throws Exception {
        String pic = picture();
        photo("rl_id_card_head", pic);
        photo("rl_id_card_national_emblem", pic);
        steps("type et_real_name 李小红", "type et_id_number 110101199003074522", "tap tv_start_date", "tap 2024年", "tap 确定",
                "tap tv_long_term", "type et_bank_card 6222020200112233446");
    }

    /** The person finishes the provider's face check on its page; the app's page checks every fifth tick of its one-second timer. */
    private void faceCheck() throws Exception {
        steps("server faceauth 17");
        Thread.sleep(5500);
        steps("wait 1000");
    }

    private boolean toasted(String text) { return ShadowToast.showedCustomToast(text, R.id.tv) || text.equals(ShadowToast.getTextOfLatestToast()); }

    private String topName() { return top() == null ? "" : top().getClass().getSimpleName(); }

    private JsonObject trainer(String phone) {
        for (JsonObject t : stored("trainers")) if (t.has("phone") && phone.equals(t.get("phone").getAsString())) return t;
        return null;
    }

    // ------------------------------------------------------------------ the jobs

    /** 122: a friend registers from my invite page and shows up in my invitations. */
    @Test
    public void inviteTrainers() throws Exception {
        login();
        mine();
        steps("tap iv_invite", "wait 500", "tap rl_invite_right_now", "wait 500");
        assertEquals("InviteFaceToFaceActivity", top().getClass().getSimpleName());
        steps("back", "back",
                "server open /web/register?invitationCode=T1&phone=13900000021&password=abc123&name=孙教练",
                "tap iv_invite", "wait 500");
        assertEquals("1", textOf("tv_invited_num"));
        steps("tap tv_more", "wait 500");
        assertTrue(onScreen("孙教练"));
        assertTrue(onScreen("139****0021"));
        assertEquals("T1", trainer("13900000021").get("invitationCode").getAsString());
    }

    /** 123: adding a first customer completes a certification task; the task list shows it once it is seen. */
    @Test
    public void certificationTasks() throws Exception {
        login();
        addTrainee();
        steps("back");
        mine();
        steps("tap tv_authentication", "wait 500");
        assertTrue(onScreen("添加第一位客户"));
        steps("back", "back", "wait 300");   // the task-done prompts, shown once
        assertEquals("TaskListActivity", top().getClass().getSimpleName());
        assertEquals("2/3", textOf("tv_task_num"));   // the all-done task is not counted
        assertTrue(trainer("13800000001").getAsJsonArray("promptedTasks").toString().contains("2"));
        steps("back", "tap 我的任务", "wait 500");
        assertEquals("TaskIndexActivity", top().getClass().getSimpleName());
    }

    /** 124: the points of a done task buy a thing in the points shop, sent to the address given (asked for first). */
    @Test
    public void redeemPointsInTheShop() throws Exception {
        login();
        mine();
        steps("tap 我的积分", "wait 500");
        assertEquals("10", textOf("tv_score"));
        assertTrue(onScreen("完成任务：完善个人资料"));
        assertFalse(textOf("tv_date").isEmpty());   // the date the task was done
        steps("back", "tap 积分商城", "wait 500", "item rv_list 0", "wait 500", "tap tv_confirm", "wait 500", "tap tv_confirm");
        assertTrue(toasted("请输入收货人姓名"));
        steps("tap rl_address", "wait 1000", "tap 确定", "type edt_name 王教练", "type edt_phone 13800000001",
                "type edt_address_detail 朝阳路1号", "tap tv_confirm", "wait 1000", "tap tv_record", "wait 500");
        assertEquals("北京市北京市东城区朝阳路1号", stored("goodsOrders").get(0).get("consigneeAddress").getAsString());
        assertEquals("ScoreActivity", topName());
        assertTrue(onScreen("待发货"));
        assertEquals(49, stored("goods").get(0).get("quantity").getAsInt() - stored("goods").get(0).get("useQuantity").getAsInt());
    }

    /** 125: a coupon from the points shop lands in my coupons. */
    @Test
    public void couponFromThePointsShop() throws Exception {
        login();
        mine();
        steps("tap 积分商城", "wait 500", "item rv_list 1", "wait 500", "tap tv_confirm", "wait 500", "tap tv_confirm", "wait 1000",
                "back", "wait 300", "back", "tap 优惠券", "wait 500");
        JsonObject coupon = stored("coupons").get(0);
        assertEquals(1, coupon.get("trainerId").getAsInt());
        assertTrue(onScreen("续费9折券"));
        assertTrue(onScreen("9.0 折"));
        assertTrue(onScreen("优惠码：" + coupon.get("code").getAsString()));
    }

    /** 130: a member's booking request arrives in the inbox; opening it marks it read; delete. */
    @Test
    public void notificationsInbox() throws Exception {
        login();
        addTrainee();
        long trainee = stored("trainees").get(0).get("id").getAsLong();
        steps("back", "server open /web/reserve/1/" + trainee + "/1?startTime=2026-12-20+10:00");
        mine();
        steps("tap iv_notification", "wait 500");
        assertTrue(onScreen("张三申请预约 2026-12-20 10:00"));
        steps("item rv_list 0 rl_item", "wait 500");
        assertEquals("ScheduleApplyActivity", top().getClass().getSimpleName());
        assertTrue(stored("notifications").get(0).get("read").getAsBoolean());
        steps("back", "item rv_list 0 tv_delete", "wait 300");
        assertTrue(stored("notifications").isEmpty());
        assertFalse(onScreen("张三申请预约"));
    }

    /**
     * 127 and 128: the wallet asks for the identity first: ID photos (OCR reads nothing, so name, number and dates
     * are typed), the card's branch from the provider's directory; then the provider's face check (confirmed by the
     * person on its page). Then the card is changed after an SMS check: a wrong code first.
     */
    @Test
    public void walletIdentityAndBankCardThenChangeCard() throws Exception {
        loginFreeTrainer();
        steps("tap cl_wallet", "wait 1000", "tap tv_withdraw_money", "wait 500", "tap 立即完善", "wait 1000");
        identityForm();
        steps("tap tv_confirm");
        assertTrue(toasted("请选择银行卡开户行"));
        pickBranch(0);
        steps("type et_bank_phone 13800000017", "tap tv_confirm", "wait 1000");
        assertEquals("WebViewAuthActivity", topName());
        JsonObject wallet = stored("wallets").get(0);
        assertEquals("李小红", wallet.getAsJsonObject("document").get("documentName").getAsString());
        assertEquals("中国工商银行", wallet.getAsJsonObject("bank").get("headOfficeName").getAsString());
        assertFalse(wallet.has("authed"));

        faceCheck();
        assertEquals("WalletSuccessActivity", topName());
        steps("back", "wait 500", "tap tv_withdraw_money", "wait 1000");
        assertEquals("WalletWithdrawMoneyActivity", topName());
        assertTrue(onScreen("中国工商银行(尾号3446)"));

        steps("tap v_bank_card", "tap 更换", "wait 500", "tap btn_get_code", "wait 500");
        assertTrue(onScreen("138****0017"));
        steps("type et_verify_code 000000", "tap tv_next", "wait 500");
        assertTrue(toasted("验证码错误"));
        steps("type et_verify_code " + server().lastSms(FREE_TRAINER), "tap tv_next", "wait 1000");
        assertEquals("ChangeBankCardInputNewActivity", topName());
        pickBranch(1);
        steps("type et_bank_card 6217000000001234560", "type et_bank_phone 13800000017", "tap tv_submit", "wait 1000", "back", "back", "back", "wait 300",
                "tap tv_withdraw_money", "wait 1000");
        assertEquals("招商银行", stored("wallets").get(0).getAsJsonObject("bank").get("headOfficeName").getAsString());
        assertTrue(onScreen("招商银行(尾号4560)"));
    }

    /**
     * 126 and 129: the free trainer sells a contract of 10 classes at 300, which the trainee pays online (paid only by
     * the payment provider's notice, `server payorder`); the class taught moves its share into the wallet (签课入账),
     * the rest waits as 未入账, whose contract shows its cost. With the identity given and the face checked, an empty
     * amount is refused and 100 is withdrawn, under way.
     */
    @Test
    public void walletIncomeFromATaughtClassAndAWithdrawal() throws Exception {
        steps("tap tv_confirm", "wait 4000",
                "type edt_phone " + FREE_TRAINER, "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 3000");
        passGuides();
        // Manager mode: a course product (not sold in the mini-program) and a sales source.
        steps("tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000", "tap navigation_manage", "wait 300",
                "tap 课程管理", "wait 500", "tap 添加", "wait 500", "type edt_name 私教课", "tap rl_duration", "item options1 5",
                "tap tv_finish", "type edt_price 300", "tap sb_online", "tap tv_confirm", "wait 500", "back", "wait 300",
                "tap navigation_manage", "wait 300", "item rv 2", "tap 功能设置", "wait 300", "item rv_list 11", "wait 300",
                "tap rl_sale_source", "wait 300", "tap add", "type edt 朋友介绍", "tap tv_confirm", "wait 300", "back", "back", "back",
                "wait 300", "tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000");
        addTrainee();
        steps("tap rv_menu/课程规划", "wait 500", "tap rv_course/cl_add", "wait 500", "item rv 0 rl_item", "tap tv_finish", "wait 300",
                "tap tv_course_amount", "type edt_amount 300", "tap tv_confirm", "wait 500", "tap rl_source", "item select_dialog_listview 0", "tap tv_confirm", "wait 1000");
        assertEquals("PayQrCodeActivity", topName());
        JsonObject contract = stored("courseQuotations").get(0);
        steps("server payorder " + contract.get("payOrderId").getAsLong(), "tap tv_confirm", "wait 500",
                "tap tv_create_plan", "wait 500", "item rv_list 0", "tap tv_confirm", "wait 1000");
        // The first class: one new library action, then completed at once (the club's quick completion).
        steps("tap rl_item", "wait 1000", "item rv_list 0 rl_item", "wait 1000", "type edt_name 第一课", "tap ll_add", "wait 1000",
                "tap iv_add", "wait 1000", "type edt_name 卧推", "tap rl_part", "tap tv_finish", "tap 保存", "wait 1000",
                "item rv_action_list 0 iv_increase", "wait 300", "tap tv_confirm", "wait 500", "tap 保存", "wait 1000",
                "tap tv_one_key_complete", "tap 确定", "wait 1000");
        assertTrue(onScreen("训练确认"));
        steps("back", "back", "back", "back", "back", "back", "wait 300");
        mine();
        steps("tap cl_wallet", "wait 1000");
        assertEquals("300.00", textOf("tv_amount"));
        assertEquals("2700.0", textOf("tv_unposted_amount"));
        assertTrue(onScreen("签课入账-张三"));
        assertTrue(onScreen("+300.00"));

        // 129: the contract's cost, from its row of 未入账.
        String no = contract.get("trainingContractNo").getAsString();
        steps("tap tv_unposted_amount", "wait 1000");
        assertTrue(onScreen("张三的课程合同 " + no));
        assertTrue(onScreen("（9课时）"));
        steps("item rv 0", "wait 1000");
        assertEquals("ContractCostActivity", topName());
        assertEquals("实付：3000.0元", textOf("tv_real_pay"));
        assertEquals("300.0元（1课时）", textOf("tv_posted"));
        assertEquals("2700.0元（9课时）", textOf("tv_unposted"));

        steps("back", "back", "wait 500", "tap tv_withdraw_money", "wait 500", "tap 立即完善", "wait 1000");
        identityForm();
        pickBranch(0);
        steps("type et_bank_phone 13800000017", "tap tv_confirm", "wait 1000");
        faceCheck();
        steps("back", "wait 500", "tap tv_withdraw_money", "wait 1000", "tap tv_confirm");
        assertTrue(toasted("提现金额不能小于0.01"));
        steps("wait 700");   // the form ignores a second tap within 600 ms
        steps("type et_amount 100", "tap tv_confirm", "wait 1000");
        assertEquals("WalletSuccessActivity", topName());
        assertEquals(100.0, stored("walletExtracts").get(0).get("amount").getAsDouble(), 0.001);
        steps("back", "wait 1000");
        assertEquals("200.00", textOf("tv_amount"));
        steps("tap tv_withdrawing", "wait 1000");
        assertEquals("提现中", textOf("tv_status_title"));
        assertEquals("¥100.00", textOf("tv_withdraw_amount"));
    }
}
