/*
 * Builds one page of the invite pager. The "pos" argument picks the background image (0 gives the
 * first image, any other value the second), and the trainer's name and photo come from
 * UserInfoManager. The QR code is drawn only when the activity calls setInviteQr. rlContent
 * exposes the layout the activity takes screenshots of; it and binding are set in onCreateView and
 * cleared in onDestroyView.
 */
package com.tortelin.trainer.assistant.ui.invite;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.ItemInviteFragmentBinding;
import com.tortelin.trainer.assistant.domain.invite.InviteQr;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.QrCodeUtils;
import com.google.zxing.WriterException;

//立即邀请 面对面二维码
public class InviteFragment extends BaseFragment {
    private ItemInviteFragmentBinding binding;
    int pos = 0;

    public RelativeLayout rlContent;
    /**
     * The position goes into the arguments Bundle rather than a field, so it is still there when
     * the system recreates the fragment.
     */
    public static InviteFragment getNewInstance(int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", i);
        InviteFragment inviteFragment = new InviteFragment();
        inviteFragment.setArguments(bundle);
        return inviteFragment;
    }

    public void initData() {
        // Runs from onCreateView once binding exists; getArguments is only set by getNewInstance,
        // so instances must be built through that factory.
        pos = getArguments().getInt("pos");
        if (pos == 0)
            ImageUtils.loadRes(R.mipmap.ic_invite_face_to_face_1, binding.iv);
        else
            ImageUtils.loadRes(R.mipmap.ic_invite_face_to_face_2, binding.iv);
        binding.tvName.setText("“我是"+ UserInfoManager.getInstance().getUserInfo().getTrainer().getName()+",\n 私教服务我推荐教练派”");
        ImageUtils.loadUrl(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhoto(),binding.rivHead);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ItemInviteFragmentBinding.inflate(inflater, container, false);
        rlContent = binding.rlContent;
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding=null;
        rlContent=null;
    }

    /**
     * Does nothing while the page has no view. Otherwise the invite URL is encoded as a square
     * image 100dp wide; if encoding fails the error is only printed and the QR view keeps its
     * previous image.
     */
    public void setInviteQr(InviteQr inviteQr) {
        if (binding==null)
            return;

        try {
            Bitmap bitmap = QrCodeUtils.makeQRImage(inviteQr.getInviteUrl(), DensityUtils.dip2px(_mActivity,100), DensityUtils.dip2px(_mActivity,100));
            binding.ivQrCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
