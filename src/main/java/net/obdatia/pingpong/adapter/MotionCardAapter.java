/*
 * Backs a RecyclerView of motion cards in one of two modes, chosen by the constructor. The
 * string-list constructor builds a palette of default cards whose only behaviour is to start a
 * system drag 500 ms after a press. The MotionData constructor holds an editable sequence: cards
 * can be reordered through a long press and onItemMove, edited through a value dialog, selected,
 * or deleted in trash mode, and a trailing add slot shows while there are fewer than maxcard
 * cards. Play, trash and save state live in static fields of MotionEventEasyFragment, which this
 * class both reads and writes.
 */
package net.obdatia.pingpong.adapter;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTouch;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.adapter.onitemmove.CardItemMoveHelperCallBack;
import net.obdatia.pingpong.adapter.onitemmove.OnStartDragListener;
import net.obdatia.pingpong.customview.CircularSeekBar;
import net.obdatia.pingpong.db.IconList;
import net.obdatia.pingpong.db.MotionData;
import net.obdatia.pingpong.dialog.MotionEditDialog;
import net.obdatia.pingpong.dialog.MotionEditHandleDialog;
import net.obdatia.pingpong.fragment.MotionEventEasyFragment;
import net.obdatia.pingpong.util.DisplaySize;
import net.obdatia.pingpong.util.NumberFilter;
import net.obdatia.pingpong.view.RobotIconList;

public class MotionCardAapter extends MotionCardBaseAdapter implements CardItemMoveHelperCallBack.OnItemMoveListener {
    private final String TAG = getClass().getSimpleName();

    private Context mContext;
    private RobotIconList mRobotIconList;
    private OnStartDragListener mOnStartDragListener;
    private ArrayList<MotionData> mList = new ArrayList<>();
    /**
     * Default values indexed in step with the units in the list constructor: 0 goes with cm, 1
     * with degrees, 2 with seconds, 3 with times, 4 with the empty unit.
     */
    private int defaultValueCarMode[] = {10, 90, 1, 1, 0};
    private String mModelType;//C==>CAR
    /**
     * True for the palette built from action names, false for the editable sequence; it switches
     * touch handling, sizing, binding and the add slot.
     */
    private boolean isCardList;
    private View mView;
    /**
     * Created only by the palette constructor, and used only by getCard when isCardList is true,
     * which only that constructor sets.
     */
    private Handler mHandler;


     public MotionCardAapter(Context pContext, DisplaySize size, String pModelType, final ArrayList<MotionData> pMotionList) {
        // Stable ids come from getItemId, letting the RecyclerView keep card views matched to
        // their MotionData while cards are moved.
        setHasStableIds(true);
        this.mContext = pContext;
        mRobotIconList = new RobotIconList(pContext);
        mModelType = pModelType;
        isCardList = false;
        if (pMotionList.size() > 0) {
            // mList is a new ArrayList holding the caller's MotionData objects, so edits to those
            // objects show in both, while adding or removing cards here does not touch the
            // caller's list.
            mList.addAll(pMotionList);
            notifyDataSetChanged();
        }
    }

    public MotionCardAapter(Context pContext, DisplaySize size, String pModelType, final ArrayList<String> pMotionList, String modelName) {
        this.mContext = pContext;
        mHandler = new Handler();
        String valueUnit[] = {mContext.getString(R.string.cm),
                mContext.getString(R.string.degree),
                mContext.getString(R.string.times),
                mContext.getString(R.string.sec),
                ""
        };
        isCardList = true;
        mRobotIconList = new RobotIconList(pContext);
        mModelType = pModelType;

        for (int i = 0; i < pMotionList.size(); i++) {
            MotionData temp = new MotionData();
            int drawableId = mRobotIconList.getDrawbleId(pMotionList.get(i));
            // Car models get per-action defaults: a name with straight or back gets 10 cm; left or
            // right gets 90 degrees, except on Omni Bot where names without side get 10 cm; a
            // handle name is added only for Mono, with 0 and no unit; a default name gets 1
            // second; anything else gets 1 time. Other model types give every name 1 time.
            if (pModelType.equals("C")) {
                Log.e("test", ": " + pMotionList.get(i));
                if (pMotionList.get(i).contains("circle")) {
                    temp.setData(pMotionList.get(i), defaultValueCarMode[1], valueUnit[1], drawableId, false);
                }

                if (pMotionList.get(i).contains("straight") || pMotionList.get(i).contains("back")) {
                    temp.setData(pMotionList.get(i), defaultValueCarMode[0], valueUnit[0], drawableId, false);
                    mList.add(temp);
                } else if (pMotionList.get(i).contains("left") || pMotionList.get(i).contains("right")) {
                     if(modelName.equalsIgnoreCase("Omni Bot")){
                        if(pMotionList.get(i).contains("side")){
                            temp.setData(pMotionList.get(i), defaultValueCarMode[1], valueUnit[1], drawableId, false);
                        }else{
                            temp.setData(pMotionList.get(i), defaultValueCarMode[0], valueUnit[0], drawableId, false);
                        }
                    }else{
                        temp.setData(pMotionList.get(i), defaultValueCarMode[1], valueUnit[1], drawableId, false);
                    }
                    mList.add(temp);
                } else {
                    // For any model other than Mono a handle action is skipped and never appears
                    // in the palette.
                    if (pMotionList.get(i).contains("handle")) {
                          if (modelName.equalsIgnoreCase("Mono")) {
                            temp.setData(pMotionList.get(i), defaultValueCarMode[4], valueUnit[4], drawableId, false);
                            mList.add(temp);
                        }
                    } else {
                        if (pMotionList.get(i).contains("default")) {
                            temp.setData(pMotionList.get(i), defaultValueCarMode[2], valueUnit[3], drawableId, false);
                            mList.add(temp);
                        } else {
                            temp.setData(pMotionList.get(i), defaultValueCarMode[3], valueUnit[2], drawableId, false);
                            mList.add(temp);
                        }
                    }
                }
            } else {
                temp.setData(pMotionList.get(i), 1, valueUnit[2], drawableId, false);
                mList.add(temp);
            }
        }
    }

    public void setmOnStartDragListener(OnStartDragListener pListener) {
        mOnStartDragListener = pListener;
    }

    class MotionCardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_motion_item)
        ConstraintLayout cv_motion_item;
        @BindView(R.id.rv_card_container)
        RelativeLayout rv_card_container;
        @BindView(R.id.rv_addview_container)
        RelativeLayout rv_addview_container;
        @BindView(R.id.iv_card)
        ImageView iv_card;
        @BindView(R.id.tv_card_value)
        TextView tv_card_value;
        @BindView(R.id.iv_motion_delete)
        ImageView iv_motion_delete;

        /**
         * Binding here fills the annotated fields and installs the click, long-click and touch
         * handlers below on each new row.
         */
        public MotionCardViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnTouch(R.id.cv_motion_item)
        boolean getCard(final View v, MotionEvent pEvent) {
            // While playing or in trash mode the touch is consumed, so the card's click and
            // long-click handlers do not fire. Sequence cards return false and fall through to
            // those handlers; palette cards consume every touch and start a drag instead.
            if (MotionEventEasyFragment.isPlaying || MotionEventEasyFragment.isTrashMode) {
                return true;
            } else if (!isCardList) {
                return false;
            } else {
                switch (pEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The drag starts 500 ms after the press, carrying the card's action name
                        // as plain clip data and the pressed view as local state; the adapter
                        // position is read when the delay ends, not at press time.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ClipData data = ClipData.newPlainText("action", mList.get(getAdapterPosition()).getAction());
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    v.startDragAndDrop(data, shadowBuilder, v, 0);
                                } else {
                                    v.startDrag(data, shadowBuilder, v, 0);
                                }
                            }
                        }, 500);
                        break;
                    case MotionEvent.ACTION_UP:
                        mHandler.removeMessages(0);
                        break;
                }
                return true;
            }
        }

        @OnLongClick(R.id.cv_motion_item)
        void onLongClick() {
            // Only real sequence cards start a reorder drag; the add slot sits at position
            // mList.size() and is excluded. mOnStartDragListener must have been set through
            // setmOnStartDragListener beforehand.
            if (getAdapterPosition() < mList.size() && !isCardList) {
                mOnStartDragListener.onStartDrag(this);
            }
        }

        @OnClick(R.id.cv_motion_item)
        void setValue() {
            // A value dialog opens only for car-model cards whose icon row is editable, and only
            // outside play and trash modes. The move_handle icon gets the circular handle dialog
            // and all others the numeric one. A Realm instance is opened per click and closed
            // before returning.
            if (getAdapterPosition() < mList.size() && !isCardList) {
                Realm realm = Realm.getDefaultInstance();
                IconList icon = realm.where(IconList.class).equalTo("ICON_NM", mList.get(getAdapterPosition()).getAction()).findFirst();
                 if (mModelType.equalsIgnoreCase("C") && icon.isEditable()) {
                        if (!MotionEventEasyFragment.isPlaying && !MotionEventEasyFragment.isTrashMode) {
                            Log.e("MotionCardAdapter", "onClick SetValue "+  icon.getICON_NM());
                        if (icon.getICON_NM().equals("move_handle")) {
                            setValueHandleDialog(mContext.getString(R.string.no_value), this);
                        } else {
                            setValueDialog(mContext.getString(R.string.no_value), this);
                        }
                    }
                }
                realm.close();
            }
        }

        @OnClick(R.id.iv_motion_delete)
        void deleteCard() {
            // Removal goes through mList first and the RecyclerView is told afterwards with the
            // same position. The edit marks the motion unsaved, resets the back-press counter and
            // leaves trash mode once no cards remain.
            if (getAdapterPosition() > -1 && MotionEventEasyFragment.isTrashMode) {
                mList.remove(getAdapterPosition());
                MotionEventEasyFragment.isSaved = false;
                MotionEventEasyFragment.onBackPressed = 0;
                if (mList.size() == 0) {
                    MotionEventEasyFragment.isTrashMode = false;
                }
                notifyItemRemoved(getAdapterPosition());
                // One card short of maxcard, the add slot comes back at the end.
                if (mList.size() == maxcard - 1) {
                    notifyItemInserted(mList.size());
                }
            }
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int pViewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_card_list, null, false);
        // Rows are square and sized from the parent's height, and the parent's top padding is
        // reset on every row creation. With a 200 px tall parent, a palette card is 140 px with 26
        // px padding, and a sequence card is 120 px with round(31.2) = 31 px padding.
        int cardWidth = (int) (parent.getHeight() * 0.7f);
        parent.setPadding(0, Math.round(parent.getHeight() * 0.13f), 0, 0);
        if (!isCardList) {
            cardWidth = (int) (parent.getHeight() * 0.6f);
            parent.setPadding(0, Math.round(parent.getHeight() * 0.156f), 0, 0);
        }

        RecyclerView.LayoutParams llp = new RecyclerView.LayoutParams(cardWidth, cardWidth);
        view.setLayoutParams(llp);

        MotionCardViewHolder motionCardViewHolder = new MotionCardViewHolder(view);
        return motionCardViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder pHolder, int pPosition) {
        MotionCardViewHolder holder = (MotionCardViewHolder) pHolder;
        if (isCardList) {
            // Palette rows only get their position as tag and the action's icon; no value text or
            // drag listener is set.
            holder.cv_motion_item.setTag(pPosition);
            String imgName = mList.get(pPosition).getAction();
            int drawableId = mRobotIconList.getDrawbleId(imgName);
            holder.iv_card.setImageResource(drawableId);
        } else {
            // Positions below mList.size() are cards; the one position past the end, present only
            // while under maxcard, shows the add slot instead.
            if (pPosition < mList.size()) {
                String imgName = mList.get(pPosition).getAction();
                int drawableId = mRobotIconList.getDrawbleId(imgName);
                holder.rv_card_container.setVisibility(View.VISIBLE);
                holder.rv_addview_container.setVisibility(View.GONE);
                Realm realm = Realm.getDefaultInstance();
                // On car models, editable icons show the value and unit and switch to the drawable
                // named with every icon in the action replaced by iconb, except the shoot card
                // whose text is hidden. Editable icons on other models keep the plain drawable,
                // and non-editable icons hide the value text.
                if (realm.where(IconList.class).equalTo("ICON_NM", mList.get(pPosition).getAction()).findFirst().isEditable()) {
                    if (mModelType.equalsIgnoreCase("C")) {
                        if (mList.get(pPosition).getResId() == R.drawable.icon_shoot) {
                            holder.tv_card_value.setVisibility(View.INVISIBLE);
                        } else {
                            imgName = mList.get(pPosition).getAction().replace("icon", "iconb");
                            holder.tv_card_value.setVisibility(View.VISIBLE);
                            holder.tv_card_value.setText(mList.get(pPosition).getValue() + mList.get(pPosition).getUnit());
                        }
                    } else {
                        imgName = mList.get(pPosition).getAction();
                    }
                    drawableId = mRobotIconList.getDrawbleId(imgName);
                    holder.iv_card.setImageResource(drawableId);
                } else {
                    holder.iv_card.setImageResource(drawableId);
                    holder.tv_card_value.setVisibility(View.GONE);
                }
                realm.close();
                // Trash mode puts the delete badge on every card; otherwise only selected cards
                // carry the select badge.
                if (MotionEventEasyFragment.isTrashMode) {
                    holder.iv_motion_delete.setVisibility(View.VISIBLE);
                    holder.iv_motion_delete.setBackgroundResource(R.drawable.icon_delete_motion);
                } else {
                    if (mList.get(pPosition).isSelected()) {
                        holder.iv_motion_delete.setVisibility(View.VISIBLE);
                        holder.iv_motion_delete.setBackgroundResource(R.drawable.icon_select_motion);
                    } else {
                        holder.iv_motion_delete.setVisibility(View.GONE);
                     }
                }
            } else {
                holder.rv_card_container.setVisibility(View.GONE);
                holder.rv_addview_container.setVisibility(View.VISIBLE);
            }
            // Every sequence row, the add slot included, gets a fresh drag listener on each bind.
            holder.cv_motion_item.setOnDragListener(new DragListener(holder, mModelType));
        }
    }

    public void setTrashMode() {
        // Toggles the shared trash flag only when there is at least one card, then rebinds all
        // rows so the badges update.
        if (mList.size() > 0) {
            if (MotionEventEasyFragment.isTrashMode) {
                MotionEventEasyFragment.isTrashMode = false;
            } else {
                MotionEventEasyFragment.isTrashMode = true;
            }
            notifyDataSetChanged();
         }
    }

    public void setMotionCard(ArrayList<MotionData> motionCard) {
        // Keeps the caller's list itself, not a copy, so later changes by either side affect the
        // other.
        mList = motionCard;
        notifyDataSetChanged();
    }

    public void clearAll() {
        // No notify call follows, so the RecyclerView is not told of the cleared list until some
        // later notification.
        mList.clear();
    }

    @Override
    public int getItemCount() {
        // With 3 cards and maxcard above 3, the sequence reports 4 items, the last one being the
        // add slot; once the count reaches maxcard, no slot is added.
        if (isCardList) {
            return mList.size();
        } else {
            if (mList.size() < maxcard) {
                return mList.size() + 1;
            } else {
                return mList.size();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Cards use their MotionData hashCode as id, and the add slot uses its position.
        if (position < mList.size()) {
            return mList.get(position).hashCode();
        }
        return position;
    }

    @Override
    public boolean onItemMove(int pFromPosition, int pToPosition) {
        // A move onto the add slot is accepted without changing anything. Otherwise adjacent swaps
        // shift the card one step at a time: moving from 0 to 2 in [A, B, C] gives [B, A, C] then
        // [B, C, A].
        if (pToPosition == mList.size()) return true;
        if (pFromPosition < pToPosition) {
            for (int i = pFromPosition; i < pToPosition; i++) {
                Collections.swap(mList, i, i + 1);
            }
        } else {
            for (int i = pFromPosition; i > pToPosition; i--) {
                Collections.swap(mList, i, i - 1);
            }
        }
        notifyItemMoved(pFromPosition, pToPosition);
        return true;
    }

    public ArrayList<MotionData> getMotionList() {
        return mList;
    }

    public void updateMotionList(ArrayList<MotionData> list) {
        // Takes the new list without notifying the RecyclerView, and marks the motion unsaved.
        mList = list;
        MotionEventEasyFragment.isSaved = false;
        MotionEventEasyFragment.onBackPressed = 0;
    }

    public void setSelected(int position) {
        // Only sets the flag; deSelectedAll clears every flag and rebinds all rows.
        mList.get(position).setSelected(true);
        notifyItemChanged(position);
    }

    public void deSelectedAll() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    public void setValueDialog(String title, MotionCardViewHolder pHolder) {
        final MotionCardViewHolder holder = pHolder;
        final MotionEditDialog mMotionEditDialog = new MotionEditDialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mMotionEditDialog.setmTitle(title);
        mMotionEditDialog.show();

        // The field is prefilled with the card's current value and the cursor is placed at its
        // end. The card is located by the holder's adapter position both now and when the dialog
        // returns.
        final EditText et = mMotionEditDialog.et_motion_edit_value;
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et.setText("" + mList.get(pHolder.getAdapterPosition()).getValue());
        et.setSelection(et.length());
        et.requestFocus();

        mMotionEditDialog.getDialogValue(new MotionEditDialog.GetDialogValue() {
            @Override
            public void getDialogValue(String value) {
                // The callback's value argument is ignored. The text is read from the field, an
                // empty field becomes 0, and the result is parsed as an int before it is stored
                // and shown with the card's unit.
                String resultVlue = "0";
                if (!et.getText().toString().equals("")) {
                    resultVlue = et.getText().toString();
                }
                holder.tv_card_value.setText(resultVlue + mList.get(holder.getAdapterPosition()).getUnit());
                mList.get(holder.getAdapterPosition()).setValue(Integer.parseInt(resultVlue));
                mMotionEditDialog.dismiss();
                MotionEventEasyFragment.isSaved = false;
            }

            @Override
            public void cancleListener() {
                    mMotionEditDialog.dismiss();
                }
        });

        // Degree values allow up to 3 characters, such as 180, and every other unit up to 2, such
        // as 99, alongside filterAlphaNum.
        InputFilter[] inputFIlter = new InputFilter[2];
        inputFIlter[0] = new NumberFilter().filterAlphaNum;
        if (mList.get(pHolder.getAdapterPosition()).getUnit().equalsIgnoreCase(mContext.getString(R.string.degree))) {
            inputFIlter[1] = new InputFilter.LengthFilter(3);
        } else {
            inputFIlter[1] = new InputFilter.LengthFilter(2);
        }
        et.setFilters(inputFIlter);
    }

    public void setValueHandleDialog(String title, MotionCardViewHolder pHolder) {
        final MotionCardViewHolder holder = pHolder;
        final MotionEditHandleDialog mMotionEditDialog = new MotionEditHandleDialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mMotionEditDialog.setmTitle(title);
        mMotionEditDialog.show();
        final TextView et = mMotionEditDialog.et_motion_edit_value;
        final CircularSeekBar csb_motion_edit_circularseekbar = mMotionEditDialog.csb_motion_edit_circularseekbar;

        // The handle dialog shows the value as text and sets the seek bar to the value plus 45, so
        // a stored 0 gives progress 45.
        int tempValue = mList.get(pHolder.getAdapterPosition()).getValue();

        et.setText("" + mList.get(pHolder.getAdapterPosition()).getValue());
        csb_motion_edit_circularseekbar.setProgress(tempValue + 45);

        mMotionEditDialog.getDialogValue(new MotionEditHandleDialog.GetDialogValue() {
            @Override
            public void getDialogValue(String value) {
                // Same result path as the numeric dialog: empty text becomes 0, then it is parsed,
                // stored and shown with the unit; no input filters are set here.
                String resultVlue = "0";
                if (!et.getText().toString().equals("")) {
                    resultVlue = et.getText().toString();
                }
                holder.tv_card_value.setText(resultVlue + mList.get(holder.getAdapterPosition()).getUnit());
                mList.get(holder.getAdapterPosition()).setValue(Integer.parseInt(resultVlue));
                mMotionEditDialog.dismiss();
                MotionEventEasyFragment.isSaved = false;
            }

            @Override
            public void cancleListener() {
                    mMotionEditDialog.dismiss();
                }
        });
    }
}
