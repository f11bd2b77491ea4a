// Stands in for the server's growth endpoints that AccountRoutes does
// not serve: points (earned by certification tasks and invitations, spent in the points mall),
// coupons, trainer invitations, the notification inbox, and the wallet of the payment provider.
// The stand-in never pays anything itself: a wallet's balance is what paid contracts (marked paid
// only by a run's own step) brought in course by course, less the withdrawals; the provider's face
// verification is a stand-in page confirmed by `server faceauth`, its OCR recognises nothing, its
// bank directory is the seed's; contract use is counted from the quotations and plans it holds.
package com.tortelin.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.tortelin.stub.server.AssessmentRoutes.fmt;
import static com.tortelin.stub.server.AssessmentRoutes.num;
import static com.tortelin.stub.server.AssessmentRoutes.round;
import static com.tortelin.stub.server.ProgrammeRoutes.arr;
import static com.tortelin.stub.server.ProgrammeRoutes.ids;
import static com.tortelin.stub.server.StubServer.b;
import static com.tortelin.stub.server.StubServer.eq;
import static com.tortelin.stub.server.StubServer.i;
import static com.tortelin.stub.server.StubServer.s;

final class GrowthRoutes {
    /** NotificationType values the schedule bell shows (reservation apply, reserve, cancel). */
    static final long[] RESERVATION_TYPES = {3, 11, 12};
    /** Flows per page of the wallet's list; TrainerWalletExtractRecordInfoVO.extractStatus of a withdrawal under way. */
    static final int PAGE = 20, EXTRACTING = 1;
    /** GoodsType.Physical: a thing sent to an address (the other goods are coupons). */
    static final long PHYSICAL = 1;

    private GrowthRoutes() {}

    static void install(StubServer s) {
        // ---- points, points mall, coupons
        s.on("GET", "/api/marketing/mine/points", c -> {
            JsonObject p = new JsonObject();
            List<JsonObject> l = points(s, c.me);
            int total = 0;
            JsonArray items = new JsonArray();
            for (JsonObject x : l) { total += (int) i(x, "points"); items.add(x); }
            p.addProperty("currentPoints", total);
            p.add("pointsList", items);
            return p;
        });
        s.on("GET", "/api/marketing/pointsMall/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : s.all("goods")) {
                if (i(g, "quantity") > 0 && i(g, "useQuantity") >= i(g, "quantity")) continue;
                JsonObject v = new JsonObject();
                v.addProperty("goodsId", i(g, "id"));
                AssessmentRoutes.copy(v, g, "goodsName", "icon", "remark", "points");
                out.add(v);
            }
            return out;
        });
        s.on("GET", "/api/marketing/pointsMall/%d", c -> {
            JsonObject g = s.get("goods", c.last());
            if (g == null) throw new StubServer.Fail(1, "商品不存在");
            return g;
        });
        s.on("POST", "/api/marketing/pointsExchange/%d", c -> {
            JsonObject g = s.get("goods", c.last());
            if (g == null) throw new StubServer.Fail(1, "商品不存在");
            if (i(g, "quantity") > 0 && i(g, "useQuantity") >= i(g, "quantity")) throw new StubServer.Fail(1, "商品已兑完");
            int have = 0;
            for (JsonObject x : points(s, c.me)) have += (int) i(x, "points");
            if (have < i(g, "points")) throw new StubServer.Fail(1, "积分不足");
            if (i(g, "type") == PHYSICAL && (c.str("consignee").isEmpty() || c.str("consigneePhone").isEmpty() || c.str("consigneeAddress").isEmpty()))
                throw new StubServer.Fail(1, "请填写收货信息");
            long now = System.currentTimeMillis();
            JsonObject o = c.obj().deepCopy();
            o.remove("id");
            o.addProperty("trainerId", c.meId());
            o.addProperty("goodsId", i(g, "id"));
            o.addProperty("goodsName", s(g, "goodsName"));
            o.addProperty("goodsImg", s(g, "icon"));
            o.addProperty("goodsType", i(g, "type"));
            o.addProperty("goodsNum", 1);
            o.addProperty("usePoints", i(g, "points"));
            o.addProperty("status", 2);   // physical: waiting for shipment
            o.addProperty("createTs", fmt(now, "yyyy-MM-dd HH:mm"));
            s.add("goodsOrders", o);
            o.addProperty("goodOrderId", i(o, "id"));
            o.addProperty("orderNo", "DH" + fmt(now, "yyyyMMddHHmmss") + i(o, "id"));
            g.addProperty("useQuantity", i(g, "useQuantity") + 1);
            JsonObject rec = new JsonObject();
            rec.addProperty("trainerId", c.meId());
            rec.addProperty("points", -i(g, "points"));
            rec.addProperty("remark", "兑换" + s(g, "goodsName"));
            rec.addProperty("createTime", fmt(now, "yyyy-MM-dd HH:mm"));
            s.add("pointsRecords", rec);
            if (i(g, "type") != PHYSICAL && g.has("coupon")) {   // a coupon goods: the coupon goes to my coupons at once
                JsonObject cp = g.getAsJsonObject("coupon").deepCopy();
                cp.addProperty("trainerId", c.meId());
                cp.addProperty("status", 1);
                cp.addProperty("createTime", fmt(now, "yyyy-MM-dd"));
                cp.addProperty("useStartTs", fmt(now, "yyyy-MM-dd"));
                cp.addProperty("useEndTs", fmt(now + i(cp, "validDays") * StubServer.DAY, "yyyy-MM-dd"));
                cp.addProperty("code", Long.toString(Math.abs(s.random.nextLong()) % 100000000L + 100000000L, 36).toUpperCase());
                s.add("coupons", cp);
                o.addProperty("status", 1);
                o.addProperty("remark", "已放入我的优惠券");
            }
            return null;
        });
        s.on("GET", "/api/marketing/mine/pointsExchange", c -> {
            List<JsonObject> l = s.where("goodsOrders", "trainerId", c.meId());
            l.sort(Comparator.comparingLong((JsonObject o) -> i(o, "id")).reversed());
            return s.gson.toJsonTree(l);
        });
        s.on("GET", "/api/marketing/mine/coupon", c -> {
            List<JsonObject> l = s.where("coupons", "trainerId", c.meId());
            JsonArray out = new JsonArray();
            String today = fmt(System.currentTimeMillis(), "yyyy-MM-dd");
            for (JsonObject o : l) {
                JsonObject v = o.deepCopy();
                v.addProperty("instanceId", i(o, "id"));
                if (i(o, "status") == 1 && s(o, "useEndTs").compareTo(today) < 0) v.addProperty("status", 3);   // expired
                out.add(v);
            }
            return out;
        });

        // ---- inviting other trainers (their registration carries the inviter's code)
        s.on("GET", "/api/marketing/trainer/inviteQr", c -> {
            JsonObject v = new JsonObject();
            v.addProperty("trainerName", s(c.me, "name"));
            v.addProperty("trainerPhoto", s(c.me, "photo"));
            v.addProperty("inviteUrl", s.baseUrl() + "/web/register?invitationCode=" + inviteCode(c.me));
            return v;
        });
        s.on("GET", "/api/marketing/trainer/invited", c -> {
            List<JsonObject> all = invitees(s, c.me);
            int buy = 0;
            for (JsonObject t : all) if (bought(s, t)) buy++;
            JsonObject v = new JsonObject();
            v.addProperty("totalPerson", all.size());
            v.addProperty("buyPerson", buy);
            v.addProperty("totalPoints", all.size() * invitePoints(s) + buy * buyPoints(s));
            return v;
        });
        s.on("GET", "/api/marketing/trainer/invited/list", c -> {
            JsonArray in = new JsonArray(), bought = new JsonArray();
            for (JsonObject t : invitees(s, c.me)) {
                JsonObject v = new JsonObject();
                v.addProperty("name", s(t, "name"));
                v.addProperty("phone", s(t, "phone").replaceAll("(\\d{3})\\d{4}(\\d+)", "$1****$2"));
                v.addProperty("photo", s(t, "photo"));
                v.addProperty("createTime", fmt(i(t, "createTime"), "yyyy-MM-dd"));
                in.add(v);
                if (bought(s, t)) bought.add(v);
            }
            JsonObject v = new JsonObject();
            v.addProperty("invitePoints", invitePoints(s));
            v.add("invitee", in);
            v.add("inviteeToBuy", bought);
            return v;
        });

        // The web page the invite QR opens: the friend registers there (phone, password, name) with the inviter's code.
        s.open("GET", "/web/register", c -> {
            String phone = c.q("phone") == null ? "" : c.q("phone"), pwd = c.q("password") == null ? "" : c.q("password");
            String code = c.q("invitationCode") == null ? "" : c.q("invitationCode");
            if (!phone.matches("1\\d{10}") || pwd.isEmpty()) throw new StubServer.Fail(1, "请输入手机号和密码");
            JsonObject inviter = code.matches("T\\d+") ? s.get("trainers", Long.parseLong(code.substring(1))) : null;
            if (inviter == null) throw new StubServer.Fail(1, "邀请链接无效");
            JsonObject t = s.first("trainers", "phone", phone);
            if (t != null && !s(t, "password").isEmpty()) throw new StubServer.Fail(1, "该手机号已注册");
            if (t == null) {
                t = new JsonObject();
                t.addProperty("phone", phone);
                t.addProperty("hasSetting", false);
                s.add("trainers", t);
            }
            t.addProperty("name", c.q("name") == null ? "" : c.q("name"));
            t.addProperty("password", pwd);
            t.addProperty("invitationCode", code);
            t.addProperty("createTime", System.currentTimeMillis());
            return "注册成功，邀请人：" + s(inviter, "name");
        });

        // ---- notification inbox (types=... asks for the reservation notices only)
        String nb = "/api/notification//{club}";
        s.on("GET", nb + "/list/%d/%d", c -> {
            List<JsonObject> l = inbox(s, c);
            l.sort(Comparator.comparingLong((JsonObject o) -> i(o, "createTime")).thenComparingLong(o -> i(o, "id")).reversed());
            return StubServer.page(l, (int) c.arg(1), (int) c.arg(2));
        });
        s.on("PUT", nb + "/%d/read", c -> {
            JsonObject n = s.get("notifications", c.last());
            if (n == null || !eq(n, "trainerId", c.meId())) throw new StubServer.Fail(1, "通知不存在");
            n.addProperty("read", true);
            return null;
        });
        s.on("PUT", nb + "/readAll", c -> { for (JsonObject n : inbox(s, c)) n.addProperty("read", true); return null; });
        s.on("POST", nb + "/bulkDelete", c -> {
            for (long id : ids(c.obj(), "ids")) {
                JsonObject n = s.get("notifications", id);
                if (n != null && eq(n, "trainerId", c.meId())) s.coll("notifications").remove(id);
            }
            return null;
        });

        // ---- wallet (the payment provider's account of the trainer)
        String w = "/api/training/cfs/trainer/wallet/";
        s.on("POST", w + "getWalletBaseInfo", c -> {
            List<JsonObject> fl = flows(s, c.meId());
            JsonObject v = new JsonObject();
            v.addProperty("balance", balance(fl));
            JsonArray pending = new JsonArray();
            double held = 0;
            for (JsonObject q : paidContracts(s, c.meId())) {
                int signed = signed(s, q).size();
                double total = num(q, "totalAmount"), refund = num(q, "refundAmount") == null ? 0 : num(q, "refundAmount");
                JsonObject t = s.get("trainees", i(q, "traineeId"));
                JsonObject it = new JsonObject();
                it.addProperty("title", (t == null ? "" : s(t, "name")) + "的课程合同 " + s(q, "trainingContractNo"));
                it.addProperty("bizType", 1);
                it.addProperty("bizParam1", i(q, "id"));
                it.addProperty("contractAmount", total);
                it.addProperty("contractCount", (double) i(q, "totalCourseCount"));
                it.addProperty("contractRemainingCount", (double) (i(q, "totalCourseCount") - signed - (long) (num(q, "refundCount") == null ? 0 : num(q, "refundCount"))));
                it.addProperty("amount", round(total - refund - signed * share(q), 2));
                held += num(it, "amount");
                pending.add(it);
            }
            JsonObject nr = new JsonObject();
            nr.add("itemList", pending);
            nr.addProperty("totalAmount", round(held, 2));
            v.add("notRecordedList", nr);
            v.addProperty("queryStartMonth", fl.isEmpty() ? fmt(System.currentTimeMillis(), "yyyy-MM") : fmt(i(fl.get(fl.size() - 1), "ts"), "yyyy-MM"));
            v.addProperty("recordTitle", "未入账说明");
            v.addProperty("recordDesc", "客户在线支付的课程合同款项先由支付机构代管，每签一节课，按合同单价计入钱包余额。");
            JsonObject processing = null;
            for (JsonObject x : s.where("walletExtracts", o -> eq(o, "trainerId", c.meId()) && i(o, "extractStatus") == EXTRACTING)) processing = x;
            v.addProperty("processingExtract", processing != null);
            if (processing != null) v.addProperty("walletExtractId", i(processing, "id"));
            return v;
        });
        // Flows newest first, grouped by month: from queryMonth down (or after the cursor currTradeId), a page at a
        // time; upQuery asks for the whole months newer than the cursor (or than queryMonth).
        s.on("POST", w + "getWalletDetail", c -> {
            String month = c.str("queryMonth").isEmpty() ? fmt(System.currentTimeMillis(), "yyyy-MM") : c.str("queryMonth"), cur = c.str("currTradeId");
            Long flowType = c.obj().has("flowType") && !c.obj().get("flowType").isJsonNull() ? i(c.obj(), "flowType") : null;
            List<JsonObject> fl = s.where("walletFlows", o -> false);
            for (JsonObject f : flows(s, c.meId())) if (flowType == null || eq(f, "flowType", flowType)) fl.add(f);
            int at = -1;
            for (int k = 0; k < fl.size(); k++) if (s(fl.get(k), "tradeId").equals(cur)) at = k;
            List<JsonObject> page = new ArrayList<>();
            if (b(c.obj(), "upQuery")) {
                java.util.Set<String> months = new java.util.HashSet<>();
                for (int k = 0; k < (at >= 0 ? at : fl.size()); k++)
                    if (at >= 0 || fmt(i(fl.get(k), "ts"), "yyyy-MM").compareTo(month) > 0) months.add(fmt(i(fl.get(k), "ts"), "yyyy-MM"));
                for (JsonObject f : fl) if (months.contains(fmt(i(f, "ts"), "yyyy-MM"))) page.add(f);
            } else {
                for (int k = at + 1; k < fl.size() && page.size() < PAGE; k++)
                    if (at >= 0 || fmt(i(fl.get(k), "ts"), "yyyy-MM").compareTo(month) <= 0) page.add(fl.get(k));
            }
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject f : page) {
                String m = fmt(i(f, "ts"), "yyyy-MM");
                JsonObject g = groups.computeIfAbsent(m, k -> {
                    JsonObject x = new JsonObject();
                    x.addProperty("detailMonth", k);
                    double in = 0, out = 0;
                    for (JsonObject o : fl) if (fmt(i(o, "ts"), "yyyy-MM").equals(k)) { if (i(o, "flowType") == 1) in += num(o, "receivedAmount"); else out += num(o, "totalAmount"); }
                    x.addProperty("receivedAmount", round(in, 2));
                    x.addProperty("expenditureAmount", round(out, 2));
                    x.add("itemList", new JsonArray());
                    return x;
                });
                JsonObject item = f.deepCopy();
                item.addProperty("tradeTime", fmt(i(f, "ts"), "yyyy-MM-dd HH:mm"));
                g.getAsJsonArray("itemList").add(item);
            }
            JsonObject v = new JsonObject();
            v.add("dataGroupList", s.gson.toJsonTree(new ArrayList<>(groups.values())));
            return v;
        });
        s.on("POST", w + "walletExtractCheck", c -> {
            JsonObject wl = wallet(s, c);
            JsonObject v = new JsonObject();
            v.addProperty("needFullInfo", !wl.has("document") || !wl.has("bank"));
            v.addProperty("needAuth", !b(wl, "authed"));
            return v;
        });
        s.on("POST", w + "walletAuth", c -> {
            JsonObject doc = c.obj().has("documentInfoDTO") && c.obj().get("documentInfoDTO").isJsonObject() ? c.obj().getAsJsonObject("documentInfoDTO") : new JsonObject();
            JsonObject bank = c.obj().has("bankInfoDTO") && c.obj().get("bankInfoDTO").isJsonObject() ? c.obj().getAsJsonObject("bankInfoDTO") : new JsonObject();
            if (s(doc, "documentNo").isEmpty() || s(doc, "documentName").isEmpty() || s(doc, "documentFrontUrl").isEmpty() || s(doc, "documentReverseUrl").isEmpty())
                throw new StubServer.Fail(1, "请完善身份证信息");
            if (!s(doc, "documentNo").matches("\\d{17}[\\dXx]")) throw new StubServer.Fail(1, "身份证号码格式错误");
            if (s(bank, "bankNo").isEmpty() || s(bank, "bankPhone").isEmpty() || s(bank, "branchCode").isEmpty()) throw new StubServer.Fail(1, "请完善银行卡信息");
            JsonObject wl = wallet(s, c);
            wl.add("document", doc.deepCopy());
            wl.add("bank", bankOf(s, wl, bank));
            return authUrl(s, c);
        });
        s.on("POST", w + "getLcAuthUrl", c -> {
            if (!wallet(s, c).has("document")) throw new StubServer.Fail(1, "请先完善身份信息");
            return authUrl(s, c);
        });
        // The provider's face-verification page: a stand-in page; the person's confirmation there is `server faceauth <trainerId>`.
        s.open("GET", "/web/lcAuth/%d", c -> "人脸认证：请在页面上按提示完成刷脸认证");
        s.on("POST", w + "getLcAuthStatus", c -> {
            JsonObject v = new JsonObject();
            v.addProperty("authed", b(wallet(s, c), "authed"));
            return v;
        });
        s.on("POST", w + "getChangeBankPhone", c -> {
            JsonObject v = new JsonObject();
            v.addProperty("phone", s(bank(s, c), "bankPhone"));
            return v;
        });
        s.on("POST", w + "sendChangeBankMessage", c -> { s.sendSms(s(bank(s, c), "bankPhone")); return null; });
        s.on("POST", w + "changeBankMessageCheck", c -> {
            JsonObject wl = wallet(s, c);
            JsonObject v = new JsonObject();
            try {
                s.checkSms(s(bank(s, c), "bankPhone"), c.str("message"));
                wl.addProperty("bankChangeAllowedUntil", System.currentTimeMillis() + 10 * 60000L);
                v.addProperty("success", true);
            } catch (StubServer.Fail f) {
                v.addProperty("success", false);
            }
            return v;
        });
        s.on("POST", w + "walletChangeBank", c -> {
            JsonObject wl = wallet(s, c);
            bank(s, c);
            if (i(wl, "bankChangeAllowedUntil") < System.currentTimeMillis()) throw new StubServer.Fail(1, "请先完成短信验证");
            if (c.str("bankNo").isEmpty() || c.str("branchCode").isEmpty() || c.str("bankPhone").isEmpty()) throw new StubServer.Fail(1, "请完善银行卡信息");
            wl.add("bank", bankOf(s, wl, c.obj()));
            wl.remove("bankChangeAllowedUntil");
            return null;
        });
        s.on("POST", w + "getWalletExtractInfo", c -> {
            JsonObject wl = wallet(s, c), bk = bank(s, c);
            JsonObject v = new JsonObject();
            v.addProperty("balance", balance(flows(s, c.meId())));
            v.addProperty("headOfficeName", s(bk, "headOfficeName"));
            v.addProperty("bankLastNo", s(bk, "bankLastNo"));
            v.addProperty("walletBankId", i(bk, "id"));
            return v;
        });
        s.on("POST", w + "walletExtract", c -> {
            JsonObject wl = wallet(s, c), bk = bank(s, c);
            if (!b(wl, "authed")) throw new StubServer.Fail(1, "请先完成人脸认证");
            if (i(c.obj(), "walletBankId") != i(bk, "id")) throw new StubServer.Fail(1, "银行卡信息已变更，请刷新");
            double amount = num(c.obj(), "extractAmount") == null ? 0 : num(c.obj(), "extractAmount");
            if (amount <= 0) throw new StubServer.Fail(1, "请输入提现金额");
            if (amount > balance(flows(s, c.meId()))) throw new StubServer.Fail(1, "可提现余额不足");
            long now = System.currentTimeMillis();
            JsonObject x = new JsonObject();
            x.addProperty("trainerId", c.meId());
            x.addProperty("amount", amount);
            x.addProperty("headOfficeName", s(bk, "headOfficeName"));
            x.addProperty("bankLastNo", s(bk, "bankLastNo"));
            x.addProperty("extractStatus", EXTRACTING);
            x.addProperty("createDate", fmt(now, "yyyy-MM-dd HH:mm:ss"));
            s.add("walletExtracts", x);
            x.addProperty("extractNo", "TX" + fmt(now, "yyyyMMddHHmmss") + i(x, "id"));
            JsonObject f = new JsonObject();
            f.addProperty("trainerId", c.meId());
            f.addProperty("ts", now);
            f.addProperty("flowType", 2);
            f.addProperty("flowTypeStr", "支出");
            f.addProperty("tradeType", 2);
            f.addProperty("tradeTypeStr", "提现");
            f.addProperty("bizType", 3);
            f.addProperty("title", "提现到" + s(bk, "headOfficeName") + "（尾号" + s(bk, "bankLastNo") + "）");
            f.addProperty("tradeNo", s(x, "extractNo"));
            f.addProperty("totalAmount", amount);
            f.addProperty("receivedAmount", amount);
            f.addProperty("walletExtractId", i(x, "id"));
            s.add("walletFlows", f);
            return x.get("id");
        });
        s.on("POST", w + "getWalletExtractRecord", c -> {
            JsonObject x = s.get("walletExtracts", i(c.obj(), "walletExtractId"));
            if (x == null || !eq(x, "trainerId", c.meId())) throw new StubServer.Fail(1, "提现记录不存在");
            return x;
        });
        // The provider's directories (the seed's provinces and bank branches); its OCR recognises nothing (the fields are typed in).
        s.on("POST", "/api/training/brand/areaInfo/getAllAreaInfo", c -> {
            JsonObject v = new JsonObject();
            v.add("provinceList", s.gson.toJsonTree(s.all("areaProvinces")));
            return v;
        });
        s.on("POST", "/api/training/orders/lcBank/getLcBankBranchList", c -> {
            String city = c.str("cityCode"), name = c.str("branchName"), after = c.str("currBranchCode");
            JsonArray out = new JsonArray();
            List<JsonObject> l = s.where("bankBranches", o -> (city.isEmpty() || eq(o, "cityCode", city)) && s(o, "branchName").contains(name));
            int from = 0;
            for (int k = 0; k < l.size(); k++) if (s(l.get(k), "branchCode").equals(after)) from = k + 1;   // the page after the cursor
            for (JsonObject b : l.subList(from, Math.min(l.size(), from + PAGE))) {
                JsonObject v = new JsonObject();
                v.addProperty("branchCode", s(b, "branchCode"));
                v.addProperty("branchName", s(b, "branchName"));
                out.add(v);
            }
            JsonObject v = new JsonObject();
            v.add("branchList", out);
            return v;
        });
        s.on("POST", "/api/training/cfs/ocr/recognizeIdCardByUrl", c -> new JsonObject());
        s.on("POST", "/api/training/cfs/ocr/recognizeBankByUrl", c -> { JsonObject v = new JsonObject(); v.addProperty("bankNo", ""); return v; });
        // A contract's use: its amount, what the trainee paid, and the courses taught on it.
        s.on("POST", "/api/training/cfs/contract/getContractUseInfo", c -> {
            JsonObject q = i(c.obj(), "contractId") > 0 ? s.get("courseQuotations", i(c.obj(), "contractId")) : null;
            if (q == null && !c.str("contractNo").isEmpty()) q = s.first("courseQuotations", "trainingContractNo", c.str("contractNo"));
            if (q == null) throw new StubServer.Fail(1, "合同不存在");
            if (s.member(i(q, "clubId"), c.meId()) == null) throw new StubServer.Fail(1, "合同不存在");
            JsonObject order = i(q, "payOrderId") > 0 ? s.get("payOrders", i(q, "payOrderId")) : null;
            double total = num(q, "totalAmount") == null ? 0 : num(q, "totalAmount");
            double paid = order != null && i(order, "payStatus") == 2 ? total : 0;
            double refund = num(q, "refundAmount") == null ? 0 : num(q, "refundAmount");
            JsonObject v = new JsonObject();
            v.addProperty("totalAmount", total);
            v.addProperty("payAmount", paid);
            v.addProperty("refundAmount", refund);
            v.addProperty("totalCount", (double) i(q, "totalCourseCount"));
            JsonArray items = new JsonArray();
            double received = 0;
            for (JsonObject pc : signed(s, q)) {
                JsonObject it = new JsonObject();
                it.addProperty("itemType", 1);
                it.addProperty("bizTime", fmt(i(pc, "completeTime"), "yyyy-MM-dd HH:mm"));
                it.addProperty("courseStartTime", fmt(i(pc, "startTime") > 0 ? i(pc, "startTime") : i(pc, "completeTime"), "yyyy-MM-dd HH:mm"));
                it.addProperty("number", 1.0);
                it.addProperty("signAmount", share(q));
                if (paid > 0) received += share(q);
                items.add(it);
            }
            v.addProperty("receivedAmount", round(received, 2));
            v.addProperty("unReceivedAmount", round(paid - received - refund, 2));
            v.add("itemList", items);
            return v;
        });
    }

    // ---------------------------------------------------------------- helpers

    static String inviteCode(JsonObject t) { return "T" + i(t, "id"); }

    static List<JsonObject> invitees(StubServer s, JsonObject me) {
        String code = inviteCode(me);
        List<JsonObject> l = s.where("trainers", o -> eq(o, "invitationCode", code) && !s(o, "password").isEmpty());
        l.sort(Comparator.comparingLong((JsonObject o) -> i(o, "createTime")).reversed());
        return l;
    }

    /** An invitee bought: a club he created has a paid period. */
    static boolean bought(StubServer s, JsonObject t) {
        for (JsonObject m : s.where("members", o -> eq(o, "trainerId", i(t, "id")) && b(o, "isCreator"))) {
            JsonObject club = s.get("clubs", i(m, "clubId"));
            if (club != null && i(club, "effectiveEnd") > System.currentTimeMillis()) return true;
        }
        return false;
    }

    static int invitePoints(StubServer s) { JsonObject d = s.doc("inviteSetting"); return d == null ? 0 : (int) i(d, "invitePoints"); }

    static int buyPoints(StubServer s) { JsonObject d = s.doc("inviteSetting"); return d == null ? 0 : (int) i(d, "buyPoints"); }

    /** PointsLight records: completed certification tasks, invitations and what the trainer spent. */
    static List<JsonObject> points(StubServer s, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject cert = AccountRoutes.certificate(s, me);
        for (JsonElement e : arr(cert, "tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (!b(t, "isCompleted") || i(t, "points") == 0) continue;
            JsonObject p = new JsonObject();
            p.addProperty("points", i(t, "points"));
            p.addProperty("remark", "完成任务：" + s(t, "title"));
            p.addProperty("createTime", s(me.getAsJsonObject("tasksDoneTime"), s(t, "key")));   // when this task was done
            out.add(p);
        }
        for (JsonObject t : invitees(s, me)) {
            int pts = invitePoints(s) + (bought(s, t) ? buyPoints(s) : 0);
            if (pts == 0) continue;
            JsonObject p = new JsonObject();
            p.addProperty("points", pts);
            p.addProperty("remark", "邀请教练：" + s(t, "name"));
            p.addProperty("createTime", fmt(i(t, "createTime"), "yyyy-MM-dd HH:mm"));
            out.add(p);
        }
        for (JsonObject r : s.where("pointsRecords", "trainerId", i(me, "id"))) {
            JsonObject p = r.deepCopy();
            p.addProperty("recordId", i(r, "id"));
            out.add(p);
        }
        return out;
    }

    /** The caller's notifications in the club; with types=..., only the reservation notices. */
    static List<JsonObject> inbox(StubServer s, StubServer.Call c) {
        boolean reservation = c.q("types") != null;
        return s.where("notifications", o -> eq(o, "clubId", c.club) && eq(o, "trainerId", c.meId()) && (!reservation || isReservation(i(o, "type"))));
    }

    static boolean isReservation(long type) {
        for (long t : RESERVATION_TYPES) if (t == type) return true;
        return false;
    }

    static JsonObject wallet(StubServer s, StubServer.Call c) { return s.singleOf("wallets", c, "trainerId"); }

    static JsonObject bank(StubServer s, StubServer.Call c) {
        JsonObject wl = wallet(s, c);
        if (!wl.has("bank")) throw new StubServer.Fail(1, "请先完善身份及银行卡信息");
        return wl.getAsJsonObject("bank");
    }

    /** A bank card: number, phone, branch (named from the branch directory when it is known). */
    static JsonObject bankOf(StubServer s, JsonObject wl, JsonObject in) {
        JsonObject b = new JsonObject();
        String no = s(in, "bankNo").replace(" ", "");
        wl.addProperty("bankSeq", i(wl, "bankSeq") + 1);
        b.addProperty("id", i(wl, "bankSeq"));
        b.addProperty("bankNo", no);
        b.addProperty("bankPhone", s(in, "bankPhone"));
        b.addProperty("branchCode", s(in, "branchCode"));
        b.addProperty("bankLastNo", no.length() > 4 ? no.substring(no.length() - 4) : no);
        JsonObject branch = s.first("bankBranches", "branchCode", s(in, "branchCode"));
        b.addProperty("headOfficeName", branch == null ? "" : s(branch, "headOfficeName").isEmpty() ? s(branch, "branchName") : s(branch, "headOfficeName"));
        return b;
    }

    /** `server faceauth <trainerId>`: the person finished the provider's face verification (after giving the identity and card). */
    static String faceAuth(StubServer s, long trainerId) {
        JsonObject wl = s.first("wallets", "trainerId", trainerId);
        if (wl == null || !wl.has("document")) return "trainer " + trainerId + " has given no identity to verify";
        wl.addProperty("authed", true);
        return "trainer " + trainerId + " passed face verification as " + s(wl.getAsJsonObject("document"), "documentName");
    }

    static JsonObject authUrl(StubServer s, StubServer.Call c) {
        JsonObject v = new JsonObject();
        v.addProperty("lcAuthUrl", s.baseUrl() + "/web/lcAuth/" + c.meId());
        return v;
    }

    /** Contracts the trainer sold whose pay order the payment provider marked paid. */
    static List<JsonObject> paidContracts(StubServer s, long trainerId) {
        return s.where("courseQuotations", q -> {
            JsonObject o = i(q, "payOrderId") > 0 ? s.get("payOrders", i(q, "payOrderId")) : null;
            return o != null && i(o, "payStatus") == 2 && ProgrammeRoutes.soldBy(q, trainerId);
        });
    }

    /** The courses carried out on the plans bound to a contract, in the order they were done. */
    static List<JsonObject> signed(StubServer s, JsonObject q) {
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject p : s.where("trainPlans", "quotationId", i(q, "id")))
            done.addAll(s.where("planCourses", pc -> eq(pc, "trainPlanId", i(p, "id")) && i(pc, "status") >= 2 && i(pc, "status") <= 4));
        done.sort(Comparator.comparingLong(pc -> i(pc, "completeTime")));
        return done;
    }

    /** What one course of a contract is worth. */
    static double share(JsonObject q) {
        return i(q, "totalCourseCount") > 0 ? round(num(q, "totalAmount") / i(q, "totalCourseCount"), 2) : 0;
    }

    /**
     * The trainer's wallet flows, newest first, each with the balance after it: a paid contract's money moves into
     * the wallet course by course as the courses are signed (签课入账); withdrawals are stored when they are asked for.
     */
    static List<JsonObject> flows(StubServer s, long trainerId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : paidContracts(s, trainerId)) {
            JsonObject t = s.get("trainees", i(q, "traineeId"));
            for (JsonObject pc : signed(s, q)) {
                JsonObject f = new JsonObject();
                f.addProperty("tradeId", "C" + i(pc, "id"));
                f.addProperty("ts", i(pc, "completeTime"));
                f.addProperty("flowType", 1);
                f.addProperty("flowTypeStr", "收入");
                f.addProperty("tradeType", 1);
                f.addProperty("tradeTypeStr", "签课入账");
                f.addProperty("bizType", 1);
                f.addProperty("title", "签课入账-" + (t == null ? "" : s(t, "name")));
                f.addProperty("profilePhotoPath", t == null ? "" : s(t, "photo"));
                f.addProperty("tradeNo", s(q, "trainingContractNo"));
                f.addProperty("detail", "合同" + s(q, "trainingContractNo") + "：" + s(pc, "name"));
                f.addProperty("totalAmount", share(q));
                f.addProperty("receivedAmount", share(q));
                l.add(f);
            }
        }
        for (JsonObject f : s.where("walletFlows", "trainerId", trainerId)) {
            JsonObject v = f.deepCopy();
            v.addProperty("tradeId", "W" + i(f, "id"));
            l.add(v);
        }
        l.sort(Comparator.comparingLong((JsonObject o) -> i(o, "ts")));
        double bal = 0;
        for (JsonObject f : l) {
            bal += i(f, "flowType") == 1 ? num(f, "receivedAmount") : -num(f, "totalAmount");
            f.addProperty("amountAfter", round(bal, 2));
        }
        java.util.Collections.reverse(l);
        return l;
    }

    static double balance(List<JsonObject> flows) { return flows.isEmpty() ? 0 : num(flows.get(0), "amountAfter"); }
}
