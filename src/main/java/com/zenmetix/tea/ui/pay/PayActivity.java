/*
 * Lets the user pick or type a top-up amount, shows the account balance, and passes the amount to
 * WxUtils.pay. Six preset amounts each have a plain button and a blue twin. initView resets all of
 * them to plain. A tap on a plain button writes its value into the amount field and shows its blue
 * twin, while a tap on a blue twin or any edit of the field clears the selection. onResume clears
 * the field and asks the server for the balance each time the screen comes to the front, and
 * submit converts the typed amount to whole hundredths before paying.
 */
package com.zenmetix.tea.ui.pay;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseCallBack;
import com.zenmetix.tea.data.Balance;
import com.zenmetix.tea.network.RetrofitHelper;
import com.zenmetix.tea.network.apiservice.SecurityApi;
import com.zenmetix.tea.network.callback.HttpResult;
import com.zenmetix.tea.util.EditInputMoneyFilter;
import com.zenmetix.tea.util.wxpay.WxUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

public class PayActivity extends AppCompatActivity {


    public static final String APPID = "YOUR_APP_ID";

    public static final String PID = "YOUR_PID";

    /**
     * Evaluated once when the class is initialized, so it holds the milliseconds at that moment as
     * a decimal string and keeps that same value for every later instance.
     */
    public static final String TARGET_ID = "" + System.currentTimeMillis();

    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";
    public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
    /**
     * Binding object returned by ButterKnife.bind in onCreate; it is what can release the view
     * fields and click listeners.
     */
    private Unbinder unbinder;
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;
    /**
     * The click handling keeps at most one blue twin visible, marking the preset whose value was
     * last written into the field.
     */
    @BindView(R.id.btn_10)
    Button btn_10;
    @BindView(R.id.btn_50)
    Button btn_50;
    @BindView(R.id.btn_100)
    Button btn_100;
    @BindView(R.id.btn_200)
    Button btn_200;
    @BindView(R.id.btn_300)
    Button btn_300;
    @BindView(R.id.btn_500)
    Button btn_500;
    @BindView(R.id.money)
    EditText mMoney;
    @BindView(R.id.btn_10_blue)
    Button btn_10_blue;
    @BindView(R.id.btn_50_blue)
    Button btn_50_blue;
    @BindView(R.id.btn_100_blue)
    Button btn_100_blue;
    @BindView(R.id.btn_200_blue)
    Button btn_200_blue;
    @BindView(R.id.btn_300_blue)
    Button btn_300_blue;
    @BindView(R.id.btn_500_blue)
    Button btn_500_blue;
    @BindView(R.id.dangqian)
    TextView moneysyue;
    private String sign="YOUR_SIGN";
    /**
     * Last balance text produced by initmoney, already grouped and with two decimals.
     */
    private String format;
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Binding must come before any field use below; until it runs every @BindView field is
        // null.
        unbinder = ButterKnife.bind(this);

        // setFilters replaces whatever filters the field had, so only this filter shapes the typed
        // text.
        EditInputMoneyFilter[] moneyFilters = {new EditInputMoneyFilter()};
        mMoney.setFilters(moneyFilters);

        initView();
        // Every change to the text runs initView first, including the setText calls in onClick and
        // onResume, so typing by hand clears a highlighted preset.
        mMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                initView();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Puts every preset back in its unselected look, with the plain buttons shown and the blue
     * twins removed from layout. It is the shared reset step for onCreate, onResume, the text
     * watcher and each click case.
     */
    private void initView() {

        btn_10.setVisibility(View.VISIBLE);
        btn_50.setVisibility(View.VISIBLE);
        btn_100.setVisibility(View.VISIBLE);
        btn_200.setVisibility(View.VISIBLE);
        btn_300.setVisibility(View.VISIBLE);
        btn_500.setVisibility(View.VISIBLE);
        btn_10_blue.setVisibility(View.GONE);
        btn_50_blue.setVisibility(View.GONE);
        btn_100_blue.setVisibility(View.GONE);
        btn_200_blue.setVisibility(View.GONE);
        btn_300_blue.setVisibility(View.GONE);
        btn_500_blue.setVisibility(View.GONE);

    }


    @OnClick({R.id.back, R.id.btn_10, R.id.btn_50, R.id.btn_100, R.id.btn_200, R.id.btn_300, R.id.btn_500,
            R.id.btn_10_blue, R.id.btn_50_blue, R.id.btn_100_blue, R.id.btn_200_blue, R.id.btn_300_blue, R.id.btn_500_blue,
            R.id.submit, R.id.yue

    })
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;

            case R.id.yue:
                mMoney.setFocusable(true);
                mMoney.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // SHOW_FORCED opens the keyboard even though the user never touched the field.
                inputManager.showSoftInput(mMoney, InputMethodManager.SHOW_FORCED);
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                break;

            case R.id.btn_10:
                // setText comes first because it fires the text watcher, which runs initView; the
                // highlight is applied afterwards so that reset cannot undo it. INVISIBLE rather
                // than GONE keeps the plain button's slot in the layout.
                mMoney.setText("10");
                initView();
                btn_10.setVisibility(View.INVISIBLE);
                btn_10_blue.setVisibility(View.VISIBLE);

                break;

            case R.id.btn_50:
                mMoney.setText("50");
                initView();
                btn_50.setVisibility(View.INVISIBLE);
                btn_50_blue.setVisibility(View.VISIBLE);

                break;

            case R.id.btn_100:
                mMoney.setText("100");
                initView();
                btn_100.setVisibility(View.INVISIBLE);
                btn_100_blue.setVisibility(View.VISIBLE);

                break;

            case R.id.btn_200:
                mMoney.setText("200");
                initView();
                btn_200.setVisibility(View.INVISIBLE);
                btn_200_blue.setVisibility(View.VISIBLE);

                break;

            case R.id.btn_300:
                mMoney.setText("300");
                initView();
                btn_300.setVisibility(View.INVISIBLE);
                btn_300_blue.setVisibility(View.VISIBLE);

                break;

            case R.id.btn_500:
                mMoney.setText("500");
                initView();
                btn_500.setVisibility(View.INVISIBLE);
                btn_500_blue.setVisibility(View.VISIBLE);

                break;

            // A tap on a highlighted preset only clears the highlight; the amount stays in the
            // field.
            case R.id.btn_10_blue:
                initView();
                break;

            case R.id.btn_50_blue:
                initView();
                break;

            case R.id.btn_100_blue:
                initView();
                break;

            case R.id.btn_200_blue:
                initView();
                break;

            case R.id.btn_300_blue:
                initView();
                break;

            case R.id.btn_500_blue:
                initView();
                break;

            case R.id.submit:

               String amount = mMoney.getText().toString().trim();

                // A field that is empty or holds only spaces is the only case caught here; it
                // shows a short toast asking for an amount instead of paying.
                if (!"".equals(mMoney.getText().toString().trim())) {

                    // amount in cents
                    BigDecimal payprice = new BigDecimal(amount);
                    BigDecimal payprices = new BigDecimal("100");
                    BigDecimal multiply = payprice.multiply(payprices);

                    // For example "12.34" times 100 is 1234.00 and intValue gives 1234, and "0.5"
                    // gives 50. intValue drops any fraction left over, so "1.239" becomes 123.9
                    // and then 123.
                    int totalPrice = multiply.intValue();

                    // Only the first argument depends on the input: the amount in hundredths
                    // worked out above.
                    WxUtils.pay(totalPrice, 1, "1","1");



                } else {
                    ToastUtils.showShort("请输入金额");
                }

                break;

        }
    }

    /**
     * Runs after onCreate and on every return to the foreground, so each time the field and
     * selection start empty and the balance is fetched again. Clearing the text also triggers the
     * watcher's initView.
     */
    @Override
    protected void onResume() {

        mMoney.setText("");
        initView();
        initmoney();
        super.onResume();
    }

    /**
     * Requests the balance through Retrofit's enqueue, so this returns at once and the label
     * changes later in onSuccess. A response code of 0 is taken as success and shows the formatted
     * balance; any other code shows the server's message as a toast.
     */
    private void initmoney() {

        RetrofitHelper.getRetrofit().create(SecurityApi.class).balanceByUser().enqueue(new BaseCallBack<HttpResult<Balance>>() {

            @Override
            public void onSuccess(@NotNull Call<HttpResult<Balance>> call, @NotNull Response<HttpResult<Balance>> response) {
                if (response.body().getCode() == 0) {
                    String balance = response.body().getEntity().getBalance();
                    // DecimalFormat rounds half-even by default, so "2.345" shows as "2.34" and
                    // "2.355" as "2.36"; the 0 before the point keeps a leading zero, as in
                    // "0.50".
                    DecimalFormat decimal = new DecimalFormat("#,##0.00");
                    // The value is parsed as a BigDecimal, then shown with grouping and two decimals,
                    // e.g. "1234.5" gives "1,234.50".
                    format = decimal.format(new BigDecimal(balance));

                    // The label is the fixed prefix, a currency sign, then the formatted balance.
                    moneysyue.setText("当前余额：" + "￥" + format);
                } else {
                    ToastUtils.showShort(response.body().getMsg());
                }

            }
        });

    }
}
