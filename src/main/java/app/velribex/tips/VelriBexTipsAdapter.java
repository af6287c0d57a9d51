package app.velribex.tips;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.l1_2;

import app.resources2.Layout2;

import card.holder.CueTip;

import java.util.ArrayList;

import logging.AppLog;

// j0시리즈는 AndroidX의 RecyclerView API
public final class VelriBexTipsAdapter extends j0_2 {
    /**
     * 제목에 보여줄 최소 줄 수
     */
    public int minLines = 1;

    /**
     * Backing list for a() and f(). The position given to f() indexes it directly, so the list
     * must not shrink unless RecyclerView is notified.
     */
    public final ArrayList<CueTip> tips;
    /**
     * This is the last position bound in f(), not necessarily the visible one. RecyclerView can
     * bind neighbouring items before they are shown.
     */
    public int currentPosition;

    public VelriBexTipsAdapter() {
        this.tips = new ArrayList<>();
        AppLog.log("Piano_ViewPagerAdapterTips", "new ViewPagerAdapter");
    }

    /**
     * 전체 개수 (팁 개수)
     *
     * @return 전체 팁 개수
     */
    @Override
    public int a() {
        return tips.size();
    }

    /**
     * ViewHolder에 팁 데이터를 바인딩
     *
     * @param viewHolder 바인딩할 ViewHolder
     * @param position   index
     */
    @Override
    public void f(l1_2 viewHolder, int position) {
        InlineCueViewHolder holder = (InlineCueViewHolder) viewHolder;
        CueTip tip = tips.get(position);
        currentPosition = position;
        // minLines is read on each bind, so a change affects only items bound afterwards.
        int lines = minLines;
        holder.cue = tip;
        // 아이콘 리소스가 -1이면 아이콘 영역을 숨김
        View iconContainer = holder.iconLayout;
        // -1 means the tip has no icon. Any other value is passed on as a drawable resource id.
        if (tip.iconRes == -1) {
            iconContainer.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because holders are recycled. Otherwise a tip
            // could inherit a hidden icon or button from the previous tip.
            iconContainer.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(holder.cue.iconRes);
        }
        // 버튼 텍스트가 비어 있으면 해당 버튼을 숨김
        TextView primaryButton = holder.cancelText;
        // A button text of "" hides the button. A null text would throw here.
        if (holder.cue.primaryButtonText.equals("")) {
            primaryButton.setVisibility(View.GONE);
        } else {
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText(holder.cue.primaryButtonText);
            // Both buttons share one listener, so the listener has to tell them apart by the
            // clicked view.
            primaryButton.setOnClickListener(holder.cue.clickListener);
        }
        View buttonDivider = holder.divider;
        TextView secondaryButton = holder.actionText;
        if (holder.cue.secondaryButtonText.equals("")) {
            secondaryButton.setVisibility(View.GONE);
            // The divider shows only together with the secondary button.
            buttonDivider.setVisibility(View.GONE);
        } else {
            buttonDivider.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setText(holder.cue.secondaryButtonText);
            secondaryButton.setOnClickListener(holder.cue.clickListener);
        }
        TextView title = holder.descriptionText;
        title.setText(holder.cue.text);
        title.setMinLines(lines);
        holder.inlineCueLayout.setContentDescription(holder.cue.text);
    }

    /**
     * 카드 보기 작업
     *
     * @param parent   상위 RecyclerView
     * @param viewType 사용할 타입
     * @return 새롭게 추가할 ViewHolderItem 생성
     */
    @Override
    public l1_2 g(RecyclerView parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(Layout2.layout_inline_cue_buds3, parent, false);

        // inflate한 뷰로 InlineCueViewHolder를 생성함.
        return new InlineCueViewHolder(v);
    }

}
