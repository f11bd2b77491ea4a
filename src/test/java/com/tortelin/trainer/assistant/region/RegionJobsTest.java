package com.tortelin.trainer.assistant.region;

import com.tortelin.trainer.assistant.driver.DriverTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Area (region) management: the platform gives the seed's admin rights over a
 * region with the stand-in's own step (`server region`), and the manager worktop leads to the region's
 * Weex pages (Weex is the stand-in that shows the page's address).
 */
public class RegionJobsTest extends DriverTestBase {

    private void login() throws Exception {
        steps("tap tv_confirm", "wait 4000", "type edt_phone 13800000001", "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 3000",   // then the home's first-run coach marks, which end in manager mode
                "tap tv_next", "wait 500", "tap tv_hint", "wait 1000", "tap tv_next", "wait 1000", "tap tv_cancel", "wait 500",
                "tap navigation_home", "wait 300");
    }

    private String topName() { return top() == null ? "" : top().getClass().getSimpleName(); }

    /** 110: a region's administrator opens area management and its region page. */
    @Test
    public void manageTheRegion() throws Exception {
        steps("server region 13800000001 华东区 1");
        login();
        steps("tap ll_area_manage", "wait 500");
        assertEquals("IndexManageAreaActivity", topName());
        assertEquals("华东区", textOf("tv_club_name"));
        steps("item rv 0", "wait 500");
        assertEquals("WeexActivity", topName());
        assertTrue(onScreen("regionManage.js"));
    }

    /** Without rights over any region (authType 0) the worktop offers no area management. */
    @Test
    public void noRightsNoEntry() throws Exception {
        steps("server region 13800000001 华东区 0");
        login();
        assertNull(view("ll_area_manage"));
    }
}
