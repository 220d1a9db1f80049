/*
 * Search bar with an input field and one action button whose role follows an int mode: cancel
 * while the field is empty, search while it holds text, and locked after disableInput. The
 * TextWatcher set up in init drives the mode changes and the listener calls. Typing schedules an
 * onSearch through MyUtil.startLoop, emptying the field reports onClear and onSearch(null), and
 * onClick dispatches button or root taps by the current mode. Every callback goes to the single
 * OnBNSearchListener given to setSearchListener, and each call site checks it for null.
 */
package com.cydenix.components.widget.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydenix.common.util.MyUtil;
import com.cydenix.components.R;
import com.cydenix.components.databinding.LayoutSearchBinding;
import com.cydenix.components.widget.ClearEditText;

public class BNSearchView extends LinearLayout {
    public ClearEditText mEdInput;
    public TextView mTvSearch;
    public LinearLayout mRootView;

    private Context context;

    public BNSearchView(Context context) {
        super(context);
        init(context);
    }

    public BNSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Starts at 0, which equals modeCancel, so a new view acts as if empty until the first text
     * change.
     */
    private int searchMode;

    private final int modeCancel = 0;
    private final int modeSearch = 1;

    /**
     * 锁定状态
     */
    private final int modeLocked = 2;
    /**
     * Gates only the search scheduled from typing; the clear path and button clicks ignore it.
     */
    public boolean enableSearch = true;

    private OnBNSearchListener searchListener;

    private int searchInterval;

    private boolean hidenCancel;//是否隐藏取消按钮

    public void setHidenCancel(boolean hidenCancel) {
        this.hidenCancel = hidenCancel;
        // Hides the button at once only in cancel mode; in search mode the flag takes effect at
        // the next mode switch in afterTextChanged.
        if (searchMode == modeCancel) {
            mTvSearch.setVisibility(GONE);
        }
    }

    public void setSearchInterval(int interval) {
    }

    /**
     * The text typed into the bar.
     */
    public String getText() {
        return mEdInput.getText().toString();
    }

    /**
     * 清空输入框
     */
    public void clearInput() {
        // Empty text fires afterTextChanged, so with a listener set this also triggers onClear and
        // onSearch(null).
        mEdInput.setText("");
    }

    /**
     * 禁用
     */
    public void disableInput() {
        mEdInput.setEnabled(false);
        mTvSearch.setVisibility(GONE);
        // Locked mode makes root taps reach onSearchRootClick while button taps do nothing.
        searchMode = modeLocked;
    }

    private void init(Context con) {
        this.context = con;
        LayoutSearchBinding binding = LayoutSearchBinding.inflate(LayoutInflater.from(con), this, true);
        // The views must be taken before the watcher below touches them.
        mEdInput = binding.query;
        mTvSearch = binding.searchFriendTvSearch;
        mRootView = binding.searchRoot;
        mTvSearch.setOnClickListener(this::onClick);
        mRootView.setOnClickListener(this::onClick);
        mEdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence text, int start, int before, int count) {
                if (searchListener != null && enableSearch) {
                    // Each change stops the previous handle before storing a new one, so
                    // pendingSearch references only the latest scheduled search.
                    if (pendingSearch != null) {
                        pendingSearch.stop();
                    }
                    pendingSearch = MyUtil.startLoop(500, new MyUtil.Loop() {
                        @Override
                        public boolean onLoop() {
                            // The listener is read again when the callback runs, not when it was
                            // scheduled.
                            if (searchListener != null) {
                                searchListener.onSearch(text.toString());
                            }
                            return false;
                        }
                    });

                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // The label and visibility change only on a transition, so repeated keystrokes
                    // leave them alone; any change also leaves modeLocked, since only search and
                    // cancel are compared.
                    if (searchMode != modeSearch) {
                        if (hidenCancel) {
                            mTvSearch.setVisibility(GONE);
                        } else {
                            mTvSearch.setVisibility(View.VISIBLE);
                        }
                        mTvSearch.setText(context.getString(R.string.search));
                        searchMode = modeSearch;
                    }
                } else {
                    // For empty text the listener gets null rather than an empty string, after
                    // onClear, and the pending handle is stopped first; with hidenCancel false the
                    // button keeps its current visibility.
                    if (searchMode != modeCancel) {
                        if (hidenCancel) {
                            mTvSearch.setVisibility(GONE);
                        }
                        mTvSearch.setText(context.getString(R.string.cancel));
                        searchMode = modeCancel;
                    }
                    if (pendingSearch != null) {
                        pendingSearch.stop();
                    }
                    if (searchListener != null) {
                        searchListener.onClear();
                        searchListener.onSearch(null);
                    }
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_friend_tv_search:
                // Search mode sends the current text at once without the timer, cancel mode calls
                // onCancel, and locked mode does nothing.
                if (searchMode == modeSearch) {
                    String input = mEdInput.getText().toString();
                    if (searchListener != null) {
                        searchListener.onSearch(input);
                    }
                } else if (searchMode == modeCancel) {
                    if (searchListener != null) {
                        searchListener.onCancel();
                    }
                }
                break;
            case R.id.search_root:
                // The root reacts only when locked, so the disabled bar itself becomes the tap
                // target.
                if (searchMode == modeLocked) {
                    if (searchListener != null) {
                        searchListener.onSearchRootClick();
                    }
                }
                break;
        }
    }

    public void setSearchListener(OnBNSearchListener listener) {
        this.searchListener = listener;
    }

    /**
     * Handle from MyUtil.startLoop, replaced on each qualifying text change and stopped when the
     * text becomes empty.
     */
    public MyUtil.LoopHandler pendingSearch;
}
