/*
 * Lets the user pick one of three subscription plans and start a purchase for it through AdUtils.
 * onCreate registers the three product ids and the purchase callbacks before AdUtils.init. It then
 * restores the chosen plan from saved state, defaulting to yearly, and marks the matching card.
 * selectedPlan is shared state: card taps set it through selectPlan, onSaveInstanceState stores
 * it, and the subscribe button reads it to pick the product id. A successful purchase closes the
 * screen.
 */
package com.seltavia.aitranslator.ui.features.premium

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import app.ui.BaseActivity
import app.billing.AdUtils
import com.seltavia.aitranslator.databinding.ActivityPremiumBinding
import delegate.ActivityViewBinding
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import subscription.PremiumPlan
import utils.setSafeOnClickListener

class PremiumActivity : BaseActivity() {
    companion object {
        fun newIntent(context: Context) = Intent(context, PremiumActivity::class.java)

        fun newInstance(context: Context) = newIntent(context)
    }

    val binding by ActivityViewBinding(this, ActivityPremiumBinding::inflate)

    override fun shouldShowOpenAd(): Boolean {
        return false
    }
    /**
     * Builds a Locale from the current UI language, with the currency code as its country part,
     * then forces that currency on the formatter. Fraction digits are 2 for USD, 0 for VND, and
     * the currency's default otherwise. For example, 25000.0 with "VND" prints no decimals.
     */
    fun formatPrice(price: Double, currencyCode: String): String {
        val formatter = NumberFormat.getCurrencyInstance(
            Locale(
                Build.VERSION.SDK_INT.let {
                    if (it >= Build.VERSION_CODES.N) {
                        resources.configuration.locales[0]
                    } else {
                        resources.configuration.locale
                    }
                }.language, currencyCode
            )
        )
        formatter.currency = Currency.getInstance(currencyCode)

        formatter.maximumFractionDigits = when (currencyCode) {
            "USD" -> 2
            "VND" -> 0
            else -> formatter.currency?.defaultFractionDigits ?: 2
        }
        return formatter.format(price)
    }
    var selectedPlan = PremiumPlan.YEARLY

    /**
     * Exactly one card ends up selected, so the three cards never show two choices at once.
     */
    fun selectPlan(plan: PremiumPlan) {
        selectedPlan = plan

        when (plan) {
            PremiumPlan.WEEKLY -> {
                binding.cardSubWeekly.isSelected = true
                binding.cardSubMonthly.isSelected = false
                binding.cardSubYearly.isSelected = false
            }

            PremiumPlan.MONTHLY -> {
                binding.cardSubWeekly.isSelected = false
                binding.cardSubMonthly.isSelected = true
                binding.cardSubYearly.isSelected = false
            }

            PremiumPlan.YEARLY -> {
                binding.cardSubWeekly.isSelected = false
                binding.cardSubMonthly.isSelected = false
                binding.cardSubYearly.isSelected = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // These ids are the same strings the subscribe button passes to purchase below.
        AdUtils.subscriptionIds.addAll(
            arrayListOf(
                "translator_sub_week", "translator_sub_month", "translator_sub_year"
            )
        )
        // The callbacks are assigned before init runs. A failed purchase leaves the screen open
        // with no action.
        AdUtils.onPurchaseSuccess = { finish() }
        AdUtils.onPurchaseFailed = { }
        AdUtils.init(this)

        // This reads the key written in onSaveInstanceState. A null bundle, or a value that is not
        // a PremiumPlan, falls back to YEARLY.
        selectedPlan = savedInstanceState?.getSerializable("KEY_SUBSCRIPTION_PLAN") as? PremiumPlan
            ?: PremiumPlan.YEARLY

        setContentView(binding.root)
        // Top and bottom padding are zeroed on each insets pass instead of taking the system bar
        // sizes, while left and right padding are kept.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { view, insets ->
            view.updatePadding(top = 0, bottom = 0)
            insets
        }
        selectPlan(selectedPlan)
        binding.ivClose.setSafeOnClickListener {
            finish()
        }
        binding.tvTermsOfUse.setSafeOnClickListener {
            openUrl(Constants.URL_TERMS_OF_USE)
        }
        binding.tvPrivacyPolicy.setSafeOnClickListener {
            openUrl(Constants.URL_PRIVACY_POLICY)
        }
        binding.cardSubWeekly.setSafeOnClickListener {
            selectPlan(PremiumPlan.WEEKLY)
        }
        binding.cardSubMonthly.setSafeOnClickListener {
            selectPlan(PremiumPlan.MONTHLY)
        }
        binding.cardSubYearly.setSafeOnClickListener {
            selectPlan(PremiumPlan.YEARLY)
        }
        binding.btnSubscribeNow.setSafeOnClickListener {
            // Each plan maps to its product id, and "subs" is passed for every plan.
            when (selectedPlan) {
                PremiumPlan.WEEKLY -> {
                    AdUtils.purchase(
                        this, "translator_sub_week", "subs"
                    )
                }

                PremiumPlan.MONTHLY -> {
                    AdUtils.purchase(
                        this, "translator_sub_month", "subs"
                    )
                }

                PremiumPlan.YEARLY -> {
                    AdUtils.purchase(
                        this, "translator_sub_year", "subs"
                    )
                }
            }
        }

    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("KEY_SUBSCRIPTION_PLAN", selectedPlan)
    }
}
