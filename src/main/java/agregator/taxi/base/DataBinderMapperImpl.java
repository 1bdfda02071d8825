/*
 * Links this module's 38 layout resources to their data-binding classes and answers the runtime's
 * reverse lookups from tag to layout and from variable ID to name. A static table turns each
 * R.layout ID into an internal number from 1 to 38. Both getDataBinder overloads look up that
 * number, check the root view's tag against the expected string, then construct the matching
 * binding, returning null for layouts not in the table. convertBrIdToString reads InnerBrLookup,
 * getLayoutId reads InnerLayoutIdLookup, and collectDependencies returns one further mapper. All
 * tables are filled in static initializers at class load, so the methods need no call order.
 */
package agregator.taxi.base;

import agregator.taxi.base.databinding.ActivityPasswordBindingImpl;
import agregator.taxi.base.databinding.BottomSheetAutoGroupConditionsBindingImpl;
import agregator.taxi.base.databinding.BottomSheetBalancesWhyBindingImpl;
import agregator.taxi.base.databinding.BottomSheetBonusesExchangeBindingImpl;
import agregator.taxi.base.databinding.BottomSheetWithdrawSelectSumBindingImpl;
import agregator.taxi.base.databinding.DialogOperationBindingImpl;
import agregator.taxi.base.databinding.FragmentAuthAddEmailBindingImpl;
import agregator.taxi.base.databinding.FragmentAuthCheckPhoneFragmentBindingImpl;
import agregator.taxi.base.databinding.FragmentAuthCreatePinBindingImpl;
import agregator.taxi.base.databinding.FragmentAuthEmailConfirmBindingImpl;
import agregator.taxi.base.databinding.FragmentAuthEnterPinBindingImpl;
import agregator.taxi.base.databinding.FragmentAuthRecoverByCallBindingImpl;
import agregator.taxi.base.databinding.FragmentAuthRecoverByEmailBindingImpl;
import agregator.taxi.base.databinding.FragmentAuthRequestCallBindingImpl;
import agregator.taxi.base.databinding.FragmentAuthRequestPaymentsBindingImpl;
import agregator.taxi.base.databinding.FragmentAuthRequestTelegramBindingImpl;
import agregator.taxi.base.databinding.FragmentAuthSmsCodeBindingImpl;
import agregator.taxi.base.databinding.FragmentBillsCreateTicketBindingImpl;
import agregator.taxi.base.databinding.FragmentBillsSuccessBindingImpl;
import agregator.taxi.base.databinding.FragmentBonusesLotteryBindingImpl;
import agregator.taxi.base.databinding.FragmentBonusesTicketsBindingImpl;
import agregator.taxi.base.databinding.FragmentCardAddBindingImpl;
import agregator.taxi.base.databinding.FragmentFeedbackReviewBindingImpl;
import agregator.taxi.base.databinding.FragmentPayInCreateBindingImpl;
import agregator.taxi.base.databinding.FragmentPayInListBindingImpl;
import agregator.taxi.base.databinding.FragmentProfileSafetyBindingImpl;
import agregator.taxi.base.databinding.FragmentSafetyAddEmailBindingImpl;
import agregator.taxi.base.databinding.FragmentSafetyEmailConfirmBindingImpl;
import agregator.taxi.base.databinding.FragmentSafetyResetEmailBindingImpl;
import agregator.taxi.base.databinding.FragmentSafetyResetPinBindingImpl;
import agregator.taxi.base.databinding.FragmentSafetyResetPinByEmailBindingImpl;
import agregator.taxi.base.databinding.FragmentSpecifyCitySelectBindingImpl;
import agregator.taxi.base.databinding.FragmentSpecifyFormRequestBindingImpl;
import agregator.taxi.base.databinding.FragmentSpecifyFormStep1BindingImpl;
import agregator.taxi.base.databinding.FragmentSpecifyFormStep2BindingImpl;
import agregator.taxi.base.databinding.FragmentSpecifyFormStep3BindingImpl;
import agregator.taxi.base.databinding.FragmentSpecifySuccessBindingImpl;
import agregator.taxi.base.databinding.ViewSpinnerInputLayoutBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the 38 layouts listed below. Adding a layout takes four matching edits: a constant,
 * an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and its tag in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not a layout of this module". Keep the values distinct and positive;
   * the next free number is 39.
   */
  private static final int LAYOUT_ACTIVITYPASSWORD = 1;

  private static final int LAYOUT_BOTTOMSHEETAUTOGROUPCONDITIONS = 2;

  private static final int LAYOUT_BOTTOMSHEETBALANCESWHY = 3;

  private static final int LAYOUT_BOTTOMSHEETBONUSESEXCHANGE = 4;

  private static final int LAYOUT_BOTTOMSHEETWITHDRAWSELECTSUM = 5;

  private static final int LAYOUT_DIALOGOPERATION = 6;

  private static final int LAYOUT_FRAGMENTAUTHADDEMAIL = 7;

  private static final int LAYOUT_FRAGMENTAUTHCHECKPHONEFRAGMENT = 8;

  private static final int LAYOUT_FRAGMENTAUTHCREATEPIN = 9;

  private static final int LAYOUT_FRAGMENTAUTHEMAILCONFIRM = 10;

  private static final int LAYOUT_FRAGMENTAUTHENTERPIN = 11;

  private static final int LAYOUT_FRAGMENTAUTHRECOVERBYCALL = 12;

  private static final int LAYOUT_FRAGMENTAUTHRECOVERBYEMAIL = 13;

  private static final int LAYOUT_FRAGMENTAUTHREQUESTCALL = 14;

  private static final int LAYOUT_FRAGMENTAUTHREQUESTPAYMENTS = 15;

  private static final int LAYOUT_FRAGMENTAUTHREQUESTTELEGRAM = 16;

  private static final int LAYOUT_FRAGMENTAUTHSMSCODE = 17;

  private static final int LAYOUT_FRAGMENTBILLSCREATETICKET = 18;

  private static final int LAYOUT_FRAGMENTBILLSSUCCESS = 19;

  private static final int LAYOUT_FRAGMENTBONUSESLOTTERY = 20;

  private static final int LAYOUT_FRAGMENTBONUSESTICKETS = 21;

  private static final int LAYOUT_FRAGMENTCARDADD = 22;

  private static final int LAYOUT_FRAGMENTFEEDBACKREVIEW = 23;

  private static final int LAYOUT_FRAGMENTPAYINCREATE = 24;

  private static final int LAYOUT_FRAGMENTPAYINLIST = 25;

  private static final int LAYOUT_FRAGMENTPROFILESAFETY = 26;

  private static final int LAYOUT_FRAGMENTSAFETYADDEMAIL = 27;

  private static final int LAYOUT_FRAGMENTSAFETYEMAILCONFIRM = 28;

  private static final int LAYOUT_FRAGMENTSAFETYRESETEMAIL = 29;

  private static final int LAYOUT_FRAGMENTSAFETYRESETPIN = 30;

  private static final int LAYOUT_FRAGMENTSAFETYRESETPINBYEMAIL = 31;

  private static final int LAYOUT_FRAGMENTSPECIFYCITYSELECT = 32;

  private static final int LAYOUT_FRAGMENTSPECIFYFORMREQUEST = 33;

  private static final int LAYOUT_FRAGMENTSPECIFYFORMSTEP1 = 34;

  private static final int LAYOUT_FRAGMENTSPECIFYFORMSTEP2 = 35;

  private static final int LAYOUT_FRAGMENTSPECIFYFORMSTEP3 = 36;

  private static final int LAYOUT_FRAGMENTSPECIFYSUCCESS = 37;

  /**
   * 38 is the highest number in use and also the count the tables below are sized for.
   */
  private static final int LAYOUT_VIEWSPINNERINPUTLAYOUT = 38;

  /**
   * Keyed by R.layout resource ID, with the internal number above as value. The 38 is only an
   * initial capacity; a further put still succeeds because the array grows.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // A layout that has a switch case but no entry here can never reach its case, because its
    // lookup yields 0 and getDataBinder returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_auto_group_conditions, LAYOUT_BOTTOMSHEETAUTOGROUPCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_balances_why, LAYOUT_BOTTOMSHEETBALANCESWHY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_bonuses_exchange, LAYOUT_BOTTOMSHEETBONUSESEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_withdraw_select_sum, LAYOUT_BOTTOMSHEETWITHDRAWSELECTSUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_operation, LAYOUT_DIALOGOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_add_email, LAYOUT_FRAGMENTAUTHADDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_check_phone_fragment, LAYOUT_FRAGMENTAUTHCHECKPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_create_pin, LAYOUT_FRAGMENTAUTHCREATEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_email_confirm, LAYOUT_FRAGMENTAUTHEMAILCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_enter_pin, LAYOUT_FRAGMENTAUTHENTERPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_recover_by_call, LAYOUT_FRAGMENTAUTHRECOVERBYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_recover_by_email, LAYOUT_FRAGMENTAUTHRECOVERBYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_request_call, LAYOUT_FRAGMENTAUTHREQUESTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_request_payments, LAYOUT_FRAGMENTAUTHREQUESTPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_request_telegram, LAYOUT_FRAGMENTAUTHREQUESTTELEGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_sms_code, LAYOUT_FRAGMENTAUTHSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bills_create_ticket, LAYOUT_FRAGMENTBILLSCREATETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bills_success, LAYOUT_FRAGMENTBILLSSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bonuses_lottery, LAYOUT_FRAGMENTBONUSESLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bonuses_tickets, LAYOUT_FRAGMENTBONUSESTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_add, LAYOUT_FRAGMENTCARDADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_review, LAYOUT_FRAGMENTFEEDBACKREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_in_create, LAYOUT_FRAGMENTPAYINCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_in_list, LAYOUT_FRAGMENTPAYINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_safety, LAYOUT_FRAGMENTPROFILESAFETY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_safety_add_email, LAYOUT_FRAGMENTSAFETYADDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_safety_email_confirm, LAYOUT_FRAGMENTSAFETYEMAILCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_safety_reset_email, LAYOUT_FRAGMENTSAFETYRESETEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_safety_reset_pin, LAYOUT_FRAGMENTSAFETYRESETPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_safety_reset_pin_by_email, LAYOUT_FRAGMENTSAFETYRESETPINBYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_specify_city_select, LAYOUT_FRAGMENTSPECIFYCITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_specify_form_request, LAYOUT_FRAGMENTSPECIFYFORMREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_specify_form_step_1, LAYOUT_FRAGMENTSPECIFYFORMSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_specify_form_step_2, LAYOUT_FRAGMENTSPECIFYFORMSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_specify_form_step_3, LAYOUT_FRAGMENTSPECIFYFORMSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_specify_success, LAYOUT_FRAGMENTSPECIFYSUCCESS);
    // view_spinner_input_layout is the one layout that the View[] overload of getDataBinder also
    // accepts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_spinner_input_layout, LAYOUT_VIEWSPINNERINPUTLAYOUT);
  }

  /**
   * Builds the binding for a layout inflated as one root view. The resource ID is mapped to its
   * internal number, and the root's tag must equal "layout/<name>_0" before the binding
   * constructor runs. Returns null only when the layout is unknown here; a known layout with a
   * missing or mismatched tag throws instead.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_card_add yields 22. A resource ID that was never put into the
    // table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Returns null for 0 before the view is touched, so views of foreign layouts never cause the
    // tag exceptions below.
    if(localizedLayoutId > 0) {
      // The tag is read once here so that every case can compare against it.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag fails with a RuntimeException rather than a null
      // result, which keeps "wrong view" apart from "not our layout".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Case labels are the internal numbers, not R.layout IDs, which is why the lookup has to run
      // first. The cases share one shape: equals is called on the literal, so a tag that is not a
      // String simply fails to match. A mismatch throws IllegalArgumentException naming the layout
      // and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPASSWORD: {
          if ("layout/activity_password_0".equals(tag)) {
            return new ActivityPasswordBindingImpl(component, view);
          }
          // Reached when the tag is present but different, for example a view from another layout
          // passed along with the activity_password ID.
          throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETAUTOGROUPCONDITIONS: {
          if ("layout/bottom_sheet_auto_group_conditions_0".equals(tag)) {
            return new BottomSheetAutoGroupConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_auto_group_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBALANCESWHY: {
          if ("layout/bottom_sheet_balances_why_0".equals(tag)) {
            return new BottomSheetBalancesWhyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_balances_why is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBONUSESEXCHANGE: {
          if ("layout/bottom_sheet_bonuses_exchange_0".equals(tag)) {
            return new BottomSheetBonusesExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_bonuses_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETWITHDRAWSELECTSUM: {
          if ("layout/bottom_sheet_withdraw_select_sum_0".equals(tag)) {
            return new BottomSheetWithdrawSelectSumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_withdraw_select_sum is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPERATION: {
          if ("layout/dialog_operation_0".equals(tag)) {
            return new DialogOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHADDEMAIL: {
          if ("layout/fragment_auth_add_email_0".equals(tag)) {
            return new FragmentAuthAddEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_add_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHCHECKPHONEFRAGMENT: {
          if ("layout/fragment_auth_check_phone_fragment_0".equals(tag)) {
            return new FragmentAuthCheckPhoneFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_check_phone_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHCREATEPIN: {
          if ("layout/fragment_auth_create_pin_0".equals(tag)) {
            return new FragmentAuthCreatePinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_create_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHEMAILCONFIRM: {
          if ("layout/fragment_auth_email_confirm_0".equals(tag)) {
            return new FragmentAuthEmailConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_email_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTERPIN: {
          if ("layout/fragment_auth_enter_pin_0".equals(tag)) {
            return new FragmentAuthEnterPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_enter_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHRECOVERBYCALL: {
          if ("layout/fragment_auth_recover_by_call_0".equals(tag)) {
            return new FragmentAuthRecoverByCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_recover_by_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHRECOVERBYEMAIL: {
          if ("layout/fragment_auth_recover_by_email_0".equals(tag)) {
            return new FragmentAuthRecoverByEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_recover_by_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHREQUESTCALL: {
          if ("layout/fragment_auth_request_call_0".equals(tag)) {
            return new FragmentAuthRequestCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_request_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHREQUESTPAYMENTS: {
          if ("layout/fragment_auth_request_payments_0".equals(tag)) {
            return new FragmentAuthRequestPaymentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_request_payments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHREQUESTTELEGRAM: {
          if ("layout/fragment_auth_request_telegram_0".equals(tag)) {
            return new FragmentAuthRequestTelegramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_request_telegram is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHSMSCODE: {
          if ("layout/fragment_auth_sms_code_0".equals(tag)) {
            return new FragmentAuthSmsCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_sms_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLSCREATETICKET: {
          if ("layout/fragment_bills_create_ticket_0".equals(tag)) {
            return new FragmentBillsCreateTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bills_create_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLSSUCCESS: {
          if ("layout/fragment_bills_success_0".equals(tag)) {
            return new FragmentBillsSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bills_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBONUSESLOTTERY: {
          if ("layout/fragment_bonuses_lottery_0".equals(tag)) {
            return new FragmentBonusesLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bonuses_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBONUSESTICKETS: {
          if ("layout/fragment_bonuses_tickets_0".equals(tag)) {
            return new FragmentBonusesTicketsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bonuses_tickets is invalid. Received: " + tag);
        }
        // Worked case: R.layout.fragment_card_add maps to 22. A root tagged
        // "layout/fragment_card_add_0" yields a new FragmentCardAddBindingImpl. A tag of
        // "layout/fragment_card_add_1" throws, with that text in the message.
        case  LAYOUT_FRAGMENTCARDADD: {
          if ("layout/fragment_card_add_0".equals(tag)) {
            return new FragmentCardAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKREVIEW: {
          if ("layout/fragment_feedback_review_0".equals(tag)) {
            return new FragmentFeedbackReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYINCREATE: {
          if ("layout/fragment_pay_in_create_0".equals(tag)) {
            return new FragmentPayInCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_in_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYINLIST: {
          if ("layout/fragment_pay_in_list_0".equals(tag)) {
            return new FragmentPayInListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_in_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILESAFETY: {
          if ("layout/fragment_profile_safety_0".equals(tag)) {
            return new FragmentProfileSafetyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_safety is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAFETYADDEMAIL: {
          if ("layout/fragment_safety_add_email_0".equals(tag)) {
            return new FragmentSafetyAddEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_safety_add_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAFETYEMAILCONFIRM: {
          if ("layout/fragment_safety_email_confirm_0".equals(tag)) {
            return new FragmentSafetyEmailConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_safety_email_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAFETYRESETEMAIL: {
          if ("layout/fragment_safety_reset_email_0".equals(tag)) {
            return new FragmentSafetyResetEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_safety_reset_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAFETYRESETPIN: {
          if ("layout/fragment_safety_reset_pin_0".equals(tag)) {
            return new FragmentSafetyResetPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_safety_reset_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAFETYRESETPINBYEMAIL: {
          if ("layout/fragment_safety_reset_pin_by_email_0".equals(tag)) {
            return new FragmentSafetyResetPinByEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_safety_reset_pin_by_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECIFYCITYSELECT: {
          if ("layout/fragment_specify_city_select_0".equals(tag)) {
            return new FragmentSpecifyCitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_specify_city_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECIFYFORMREQUEST: {
          if ("layout/fragment_specify_form_request_0".equals(tag)) {
            return new FragmentSpecifyFormRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_specify_form_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECIFYFORMSTEP1: {
          if ("layout/fragment_specify_form_step_1_0".equals(tag)) {
            return new FragmentSpecifyFormStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_specify_form_step_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECIFYFORMSTEP2: {
          if ("layout/fragment_specify_form_step_2_0".equals(tag)) {
            return new FragmentSpecifyFormStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_specify_form_step_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECIFYFORMSTEP3: {
          if ("layout/fragment_specify_form_step_3_0".equals(tag)) {
            return new FragmentSpecifyFormStep3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_specify_form_step_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECIFYSUCCESS: {
          if ("layout/fragment_specify_success_0".equals(tag)) {
            return new FragmentSpecifySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_specify_success is invalid. Received: " + tag);
        }
        // This is the only binding here that is constructed from a View[]. The single root is
        // wrapped in a one-element array, so both overloads reach the same constructor.
        case  LAYOUT_VIEWSPINNERINPUTLAYOUT: {
          if ("layout/view_spinner_input_layout_0".equals(tag)) {
            return new ViewSpinnerInputLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_spinner_input_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the lookup gives 0. The switch covers every value from 1 to 38, so a known
    // layout always returns a binding or throws before getting here.
    return null;
  }

  /**
   * Overload for layouts handed over as several root views. Only view_spinner_input_layout has a
   * case. Any other known layout passes the lookup check, matches no case and gets null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below: an empty array returns null before any lookup. A null array
    // fails on the length read.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; a layout ID missing from the table gives 0 and ends
    // in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The remaining views are passed to the binding without
      // their tags being checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a missing tag on a known layout throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Same tag literal as the single-view case, so a root tagged for one overload also passes
        // the other.
        case  LAYOUT_VIEWSPINNERINPUTLAYOUT: {
          if ("layout/view_spinner_input_layout_0".equals(tag)) {
            return new ViewSpinnerInputLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_spinner_input_layout is invalid. Received: " + tag);
        }
      }
    }
    // Also reached for known layouts other than view_spinner_input_layout. For example,
    // fragment_card_add (22) with a View[] returns null rather than throwing.
    return null;
  }

  /**
   * Builds a new one-element list on each call. The list holds a fresh instance of the mapper from
   * androidx.databinding.library.baseAdapters, which is this mapper's only declared dependency.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // The lookups below answer from the tables filled above.
  @Override
  public String convertBrIdToString(int localId) {
    // Turns a numeric variable ID into its name; IDs 0 to 9 are defined, so 6 gives
    // "selectedIndex". SparseArray.get returns null for any other ID, such as 42, and that null is
    // passed to the caller as is.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root tag such as
   * "layout/fragment_card_add_0" back into the R.layout ID stored for it in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // With no tag there is nothing to look up, so the answer is 0.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for any tag not stored, for example a "_1" variant.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before unboxing; returning tmpVal directly would throw
    // NullPointerException for an unknown tag. 0 serves as the "not found" answer, as in the
    // null-tag case.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Table behind convertBrIdToString, keyed by the consecutive ints 0 to 9.
   */
  public static class InnerBrLookup {
    /**
     * Sized for its 10 entries. It is package-private, so code outside this package cannot read it
     * directly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Key 0 holds "_all"; keys 1 to 9 hold the variable names in alphabetical order, from
      // bindingViewModel to sumViewModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "bindingViewModel");
      sKeys.put(2, "checkViewModel");
      sKeys.put(3, "error");
      sKeys.put(4, "hint");
      sKeys.put(5, "requestViewModel");
      sKeys.put(6, "selectedIndex");
      sKeys.put(7, "smsViewModel");
      sKeys.put(8, "spinnerInputObservable");
      sKeys.put(9, "sumViewModel");
    }
  }

  /**
   * Table behind getLayoutId, keyed by tag string. getLayoutId unboxes the values as Integer
   * R.layout IDs, so anything written here must fit that shape.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 38 matches the layouts named in the putPair calls below: 19 calls with two layouts
     * each.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each putPair call receives two R.layout IDs with their tag strings, plus sKeys as the
      // second argument between the first ID and its tag. These calls are the only writes to sKeys
      // in this class, so a layout left out here is unknown to getLayoutId even though
      // getDataBinder handles it.
      AppHelpers.INSTANCE.putPair(R.layout.activity_password, sKeys, "layout/activity_password_0",
              R.layout.bottom_sheet_auto_group_conditions, "layout/bottom_sheet_auto_group_conditions_0");
      AppHelpers.INSTANCE.putPair(R.layout.bottom_sheet_balances_why, sKeys, "layout/bottom_sheet_balances_why_0",
              R.layout.bottom_sheet_bonuses_exchange, "layout/bottom_sheet_bonuses_exchange_0");
      AppHelpers.INSTANCE.putPair(R.layout.bottom_sheet_withdraw_select_sum, sKeys, "layout/bottom_sheet_withdraw_select_sum_0",
              R.layout.dialog_operation, "layout/dialog_operation_0");
      AppHelpers.INSTANCE.putPair(R.layout.fragment_auth_add_email, sKeys, "layout/fragment_auth_add_email_0",
              R.layout.fragment_auth_check_phone_fragment, "layout/fragment_auth_check_phone_fragment_0");
      AppHelpers.INSTANCE.putPair(R.layout.fragment_auth_create_pin, sKeys, "layout/fragment_auth_create_pin_0",
              R.layout.fragment_auth_email_confirm, "layout/fragment_auth_email_confirm_0");
      AppHelpers.INSTANCE.putPair(R.layout.fragment_auth_enter_pin, sKeys, "layout/fragment_auth_enter_pin_0",
              R.layout.fragment_auth_recover_by_call, "layout/fragment_auth_recover_by_call_0");
      AppHelpers.INSTANCE.putPair(R.layout.fragment_auth_recover_by_email, sKeys, "layout/fragment_auth_recover_by_email_0",
              R.layout.fragment_auth_request_call, "layout/fragment_auth_request_call_0");
      AppHelpers.INSTANCE.putPair(R.layout.fragment_auth_request_payments, sKeys, "layout/fragment_auth_request_payments_0",
              R.layout.fragment_auth_request_telegram, "layout/fragment_auth_request_telegram_0");
      AppHelpers.INSTANCE.putPair(R.layout.fragment_auth_sms_code, sKeys, "layout/fragment_auth_sms_code_0",
              R.layout.fragment_bills_create_ticket, "layout/fragment_bills_create_ticket_0");
      AppHelpers.INSTANCE.putPair(R.layout.fragment_bills_success, sKeys, "layout/fragment_bills_success_0",
              R.layout.fragment_bonuses_lottery, "layout/fragment_bonuses_lottery_0");
      AppHelpers.INSTANCE.putPair(R.layout.fragment_bonuses_tickets, sKeys, "layout/fragment_bonuses_tickets_0",
              R.layout.fragment_card_add, "layout/fragment_card_add_0");
      AppHelpers.INSTANCE.putPair(R.layout.fragment_feedback_review, sKeys, "layout/fragment_feedback_review_0",
              R.layout.fragment_pay_in_create, "layout/fragment_pay_in_create_0");
      AppHelpers.INSTANCE.putPair(R.layout.fragment_pay_in_list, sKeys, "layout/fragment_pay_in_list_0",
              R.layout.fragment_profile_safety, "layout/fragment_profile_safety_0");
      AppHelpers.INSTANCE.putPair(R.layout.fragment_safety_add_email, sKeys, "layout/fragment_safety_add_email_0",
              R.layout.fragment_safety_email_confirm, "layout/fragment_safety_email_confirm_0");
      AppHelpers.INSTANCE.putPair(R.layout.fragment_safety_reset_email, sKeys, "layout/fragment_safety_reset_email_0",
              R.layout.fragment_safety_reset_pin, "layout/fragment_safety_reset_pin_0");
      AppHelpers.INSTANCE.putPair(R.layout.fragment_safety_reset_pin_by_email, sKeys, "layout/fragment_safety_reset_pin_by_email_0",
              R.layout.fragment_specify_city_select, "layout/fragment_specify_city_select_0");
      AppHelpers.INSTANCE.putPair(R.layout.fragment_specify_form_request, sKeys, "layout/fragment_specify_form_request_0",
              R.layout.fragment_specify_form_step_1, "layout/fragment_specify_form_step_1_0");
      AppHelpers.INSTANCE.putPair(R.layout.fragment_specify_form_step_2, sKeys, "layout/fragment_specify_form_step_2_0",
              R.layout.fragment_specify_form_step_3, "layout/fragment_specify_form_step_3_0");
      // The last pair includes view_spinner_input_layout, the one layout both getDataBinder
      // overloads accept. Its tag here must stay identical to the literal those overloads compare
      // against.
      AppHelpers.INSTANCE.putPair(R.layout.fragment_specify_success, sKeys, "layout/fragment_specify_success_0",
              R.layout.view_spinner_input_layout, "layout/view_spinner_input_layout_0");
    }
  }
}
