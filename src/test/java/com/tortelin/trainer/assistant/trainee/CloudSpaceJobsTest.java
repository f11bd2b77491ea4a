package com.tortelin.trainer.assistant.trainee;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceFile;
import com.tortelin.trainer.assistant.driver.DriverTestBase;
import com.tortelin.trainer.assistant.manager.SpaceTransferDownloadManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A trainee's cloud space and the club's space management, from the launcher as
 * the seed's admin: files picked from the device go up to the stand-in's OSS, and come back down
 * through the app's own transfer list; folders, renames, moves, removal, the recycle bin and its
 * log are checked on screen and in the stand-in's store.
 */
public class CloudSpaceJobsTest extends DriverTestBase {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Login, the first-run guide, a trainee added from the Customers tab, and her space's files tab. */
    private void openSpace() throws Exception {
        steps("tap tv_confirm", "wait 4000", "type edt_phone 13800000001", "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 3000");
        steps(FIRST_RUN_GUIDE);
        steps(TO_WORKTOP);
        steps("tap navigation_manage", "wait 500", "tap iv_add", "wait 300", "type edt_name 张三", "tap tv_confirm", "wait 1000",
                "tap rl_space", "wait 1000");
        assertTrue(onScreen("暂无上传文件"));
        steps("tap ll_bottom_file", "wait 1000");
    }

    /** "+" → 上传文件 → the device's file chooser gives the file → upload to the folder shown → the transfer list, until it counts done finished → back. */
    private File upload(String name, String content, int done) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        steps("tap iv_add", "wait 300", "pick " + f.getAbsolutePath(), "tap rl_add_file", "wait 1000", "tap tv_upload_to_dir", "wait 1000");
        assertEquals("DownloadManageActivity", top().getClass().getSimpleName());
        waitFor("已完成(" + done + ")");
        steps("back", "wait 1000");
        return f;
    }

    /** A transfer runs on its own thread: waits as a user does, a little at a time, until the text shows (at most 20 s). */
    private void waitFor(String text) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!onScreen(text) && System.currentTimeMillis() < end) steps("wait 200");
        assertTrue(text + " is not on screen", onScreen(text));
    }

    private boolean toasted(String text) { return ShadowToast.showedCustomToast(text, R.id.tv) || text.equals(ShadowToast.getTextOfLatestToast()); }

    /** The row of the recycle bin that lists the file. */
    private int row(String name) {
        List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) view("rv_recycle_list")).getAdapter()).getData();
        for (int k = 0; k < rows.size(); k++) if (name.equals(((CloudSpaceFile) rows.get(k)).getName())) return k;
        throw new AssertionError(name + " is not in the recycle bin");
    }

    private static String repeat(char c, int n) {
        char[] a = new char[n];
        java.util.Arrays.fill(a, c);
        return new String(a);
    }

    private JsonObject file(String name) { return server().first("spaceFiles", "name", name); }

    @Test
    public void foldersUploadRenameMoveSearchAndDownload() throws Exception {
        openSpace();
        steps("tap iv_add", "wait 300", "tap rl_add_fold", "wait 300", "type edt_content 体测报告", "tap tv_confirm", "wait 1000");
        JsonObject dir = server().first("spaceDirs", "name", "体测报告");
        assertEquals(server().first("trainees", "name", "张三").get("id").getAsLong(), dir.get("traineeId").getAsLong());

        upload("note.txt", "膝盖旧伤，避免深蹲", 1);
        JsonObject f = file("note.txt");
        assertFalse(f.get("uploading").getAsBoolean());
        // Folders and files are numbered apart from each other: a selection keyed by id holds one of them.
        assertTrue(f.get("id").getAsLong() != dir.get("id").getAsLong());

        // Rows: the folder, then the file. Selecting the file brings up the actions.
        steps("item rv_file 1 iv_check", "wait 300", "tap ll_action_rename", "wait 300", "type edt_content 膝伤记录.txt", "tap tv_confirm", "wait 1000");
        assertEquals("膝伤记录.txt", server().get("spaceFiles", f.get("id").getAsLong()).get("name").getAsString());
        // Moved into the folder, chosen on the folder screen.
        steps("item rv_file 1 iv_check", "wait 300", "tap ll_action_move", "wait 1000", "item rv_file 0", "wait 1000", "tap tv_upload_to_dir", "wait 1000");
        assertEquals(dir.get("id").getAsLong(), file("膝伤记录.txt").get("directoryId").getAsLong());

        // Search by a word of its name: found in 体测报告.
        steps("tap ll_search", "wait 500", "enter edt_search", "wait 300");
        assertTrue(toasted("请输入关键词"));
        steps("type edt_search 膝伤", "enter edt_search", "wait 1000");
        assertEquals("共找到 1 个与“膝伤”相关的内容", textOf("tv_result"));
        assertEquals("体测报告", textOf("tv_source"));

        // Back in the list, the folder opened, the file in it opened and downloaded from the stand-in's OSS.
        steps("back", "wait 500", "item rv_file 0", "wait 1000");
        assertTrue(onScreen("膝伤记录.txt"));
        steps("item rv_file 0", "wait 1000", "tap tv_download", "wait 1000");
        waitFor("已完成(1)");
        File local = new File(SpaceTransferDownloadManager.getDownloadDirectoryPath(), "膝伤记录.txt");
        assertEquals("膝盖旧伤，避免深蹲", new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void recycleBinRestorePermanentDeleteAndLog() throws Exception {
        openSpace();
        upload("note.txt", repeat('a', 512), 1);
        upload("plan.doc", repeat('b', 1536), 2);
        steps("item rv_file 0 iv_check", "item rv_file 1 iv_check", "wait 300", "tap ll_action_delete", "wait 300", "tap tv_confirm", "wait 1000");
        assertTrue(toasted("删除成功"));
        assertTrue(file("note.txt").get("removed").getAsBoolean());
        assertTrue(file("plan.doc").get("removed").getAsBoolean());

        // Manager mode → 我的 → 云存储: the recycle bin holds both.
        steps("back", "wait 500", "back", "wait 500", "tap navigation_home", "wait 500", "tap ll_change_service", "wait 1000",
                "tap navigation_mine", "wait 1000", "tap 云存储", "wait 1000");
        assertEquals("SpaceManageActivity", top().getClass().getSimpleName());
        assertEquals("占用 2KB", textOf("tv_recycle_usage"));
        steps("tap cl_recycle_bin", "wait 1000");
        assertEquals(2, ((RecyclerView) view("rv_recycle_list")).getAdapter().getItemCount());
        row("note.txt");
        row("plan.doc");
        // note.txt is restored, then plan.doc removed for good.
        steps("item rv_recycle_list " + row("note.txt") + " iv_check", "tap ll_restore", "wait 300", "tap tv_confirm", "wait 1000");
        assertTrue(toasted("恢复成功"));
        assertFalse(file("note.txt").get("removed").getAsBoolean());
        steps("item rv_recycle_list 0 iv_check", "tap ll_delete", "wait 300", "tap tv_confirm", "wait 1000");
        assertNull(file("plan.doc"));
        assertNotNull(file("note.txt"));

        steps("tap tv_delete_log", "wait 1000");
        assertTrue(onScreen("彻底删除了文件「plan.doc」"));
        assertTrue(onScreen("恢复了文件「note.txt」"));
        assertTrue(onScreen("删除了文件「note.txt」"));
        assertEquals(4, stored("spaceLogs").size());

        // The member ranking counts what is kept: 王教练's restored file.
        steps("back", "back", "wait 500", "tap tv_rank_all", "wait 1000");
        assertEquals("王教练", textOf("tv_name"));
        assertEquals("1", textOf("tv_rank"));
        assertEquals("0.5KB", textOf("tv_value"));
    }
}
