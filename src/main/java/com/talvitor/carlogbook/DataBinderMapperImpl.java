/*
 * Resolves Android layout resources, and the tags on their inflated root views, into concrete
 * data-binding classes for the app's 43 bound layouts. Two static tables hold the state.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a small positive case number, and
 * InnerLayoutIdLookup turns a root-view tag string back into an R.layout id. The single-view
 * getDataBinder goes from layout id to case number, checks that the view's tag is the exact string
 * expected for that layout, and only then constructs the matching binding. getLayoutId and
 * convertBrIdToString answer the reverse questions from their own tables, and collectDependencies
 * gives the binding runtime one more mapper to consult. Every table is filled once during class
 * initialization and only read afterwards.
 */
package com.talvitor.carlogbook;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvitor.carlogbook.databinding.ActivityChangedtextsBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityEditAddressBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityEditGasBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityEditGeneralBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityEditNotesBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityEditServiceBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityExportGascostsBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityExportGeneralcostsBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityExportPdfBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityExportServicecostsBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityGasMainBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityGdriveBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityGeneralMainBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityNewsBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityNotesMainBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityPolicyBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityPrintBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityPrintGasBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityPrintGeneralcostsBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityPrintServicecostsBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityProfileBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityProfileOldBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityRewardedBindingImpl;
import com.talvitor.carlogbook.databinding.ActivityServiceMainBindingImpl;
import com.talvitor.carlogbook.databinding.ActivitySettingsSupportBindingImpl;
import com.talvitor.carlogbook.databinding.ContentCalculateAltBindingImpl;
import com.talvitor.carlogbook.databinding.ContentCreateEditAddressBindingImpl;
import com.talvitor.carlogbook.databinding.ContentCreateEditGasBindingImpl;
import com.talvitor.carlogbook.databinding.ContentCreateEditGeneralBindingImpl;
import com.talvitor.carlogbook.databinding.ContentCreateEditNotesBindingImpl;
import com.talvitor.carlogbook.databinding.ContentCreateEditServiceBindingImpl;
import com.talvitor.carlogbook.databinding.ContentExportGascostsBindingImpl;
import com.talvitor.carlogbook.databinding.ContentExportGeneralcostsBindingImpl;
import com.talvitor.carlogbook.databinding.ContentExportServicecostsBindingImpl;
import com.talvitor.carlogbook.databinding.ContentExportpdfBindingImpl;
import com.talvitor.carlogbook.databinding.ContentGdriveBindingImpl;
import com.talvitor.carlogbook.databinding.ContentPrintBindingImpl;
import com.talvitor.carlogbook.databinding.ContentPrintGasBindingImpl;
import com.talvitor.carlogbook.databinding.ContentPrintGeneralcostsBindingImpl;
import com.talvitor.carlogbook.databinding.ContentPrintServicecostsBindingImpl;
import com.talvitor.carlogbook.databinding.FragmentProfileRecyclerviewBindingImpl;
import com.talvitor.carlogbook.databinding.FragmentServiceRecyclerviewBindingImpl;
import com.talvitor.carlogbook.databinding.GpsActivityHelpBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract. Each override answers an id or tag it does
 * not know with null or 0 instead of throwing; the exceptions are a known layout whose root view
 * has a missing or wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers used only inside this class as switch labels. They must stay distinct and above
   * zero, because the lookup table reports 0 for a layout it does not hold and getDataBinder
   * treats anything not above zero as unknown.
   */
  private static final int LAYOUT_ACTIVITYCHANGEDTEXTS = 1;

  /**
   * The numbering jumps from 1 to 3. The switch depends only on the values being distinct and
   * positive, not on their being consecutive, so a new layout can take any unused positive value.
   */
  private static final int LAYOUT_ACTIVITYEDITADDRESS = 3;

  private static final int LAYOUT_ACTIVITYEDITGAS = 4;

  private static final int LAYOUT_ACTIVITYEDITGENERAL = 5;

  private static final int LAYOUT_ACTIVITYEDITNOTES = 6;

  private static final int LAYOUT_ACTIVITYEDITSERVICE = 7;

  private static final int LAYOUT_ACTIVITYEXPORTGASCOSTS = 8;

  private static final int LAYOUT_ACTIVITYEXPORTGENERALCOSTS = 9;

  private static final int LAYOUT_ACTIVITYEXPORTPDF = 10;

  private static final int LAYOUT_ACTIVITYEXPORTSERVICECOSTS = 11;

  private static final int LAYOUT_ACTIVITYGASMAIN = 12;

  private static final int LAYOUT_ACTIVITYGDRIVE = 13;

  private static final int LAYOUT_ACTIVITYGENERALMAIN = 14;

  private static final int LAYOUT_ACTIVITYNEWS = 15;

  private static final int LAYOUT_ACTIVITYNOTESMAIN = 16;

  private static final int LAYOUT_ACTIVITYPOLICY = 17;

  private static final int LAYOUT_ACTIVITYPRINT = 18;

  private static final int LAYOUT_ACTIVITYPRINTGAS = 19;

  private static final int LAYOUT_ACTIVITYPRINTGENERALCOSTS = 20;

  private static final int LAYOUT_ACTIVITYPRINTSERVICECOSTS = 21;

  private static final int LAYOUT_ACTIVITYPROFILE = 22;

  private static final int LAYOUT_ACTIVITYPROFILEOLD = 23;

  private static final int LAYOUT_ACTIVITYREWARDED = 24;

  private static final int LAYOUT_ACTIVITYSERVICEMAIN = 25;

  private static final int LAYOUT_ACTIVITYSETTINGSSUPPORT = 26;

  private static final int LAYOUT_CONTENTCALCULATEALT = 27;

  private static final int LAYOUT_CONTENTCREATEEDITADDRESS = 28;

  private static final int LAYOUT_CONTENTCREATEEDITGAS = 29;

  private static final int LAYOUT_CONTENTCREATEEDITGENERAL = 30;

  private static final int LAYOUT_CONTENTCREATEEDITNOTES = 31;

  private static final int LAYOUT_CONTENTCREATEEDITSERVICE = 32;

  private static final int LAYOUT_CONTENTEXPORTGASCOSTS = 33;

  private static final int LAYOUT_CONTENTEXPORTGENERALCOSTS = 34;

  /**
   * content_exportpdf takes 36 while the servicecosts constant below takes 35, so the numbers do
   * not follow declaration order; no code here relies on that order.
   */
  private static final int LAYOUT_CONTENTEXPORTPDF = 36;

  private static final int LAYOUT_CONTENTEXPORTSERVICECOSTS = 35;

  private static final int LAYOUT_CONTENTGDRIVE = 37;

  /**
   * After 37 the numbering resumes at 39. The static block and the switch both refer to these
   * constants by name, so renumbering one only requires keeping it unique.
   */
  private static final int LAYOUT_CONTENTPRINT = 39;

  private static final int LAYOUT_CONTENTPRINTGAS = 40;

  private static final int LAYOUT_CONTENTPRINTGENERALCOSTS = 41;

  private static final int LAYOUT_CONTENTPRINTSERVICECOSTS = 42;

  private static final int LAYOUT_FRAGMENTPROFILERECYCLERVIEW = 43;

  private static final int LAYOUT_FRAGMENTSERVICERECYCLERVIEW = 44;

  /**
   * The highest case number is 45, but only 43 constants exist because of the two skipped values.
   */
  private static final int LAYOUT_GPSACTIVITYHELP = 45;

  /**
   * Maps R.layout ids, which are large resource integers, to the case numbers above.
   * SparseIntArray.get returns 0 for an absent key, and that 0 is what turns the > 0 test in
   * getDataBinder into a membership check. The 45 is only an initial capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Runs during class initialization, after the field initializer has created the array, so no
    // put sees a null table. Each layout appears once; putting the same R.layout id twice would
    // keep only the later case number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_changedtexts, LAYOUT_ACTIVITYCHANGEDTEXTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_gas, LAYOUT_ACTIVITYEDITGAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_general, LAYOUT_ACTIVITYEDITGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_notes, LAYOUT_ACTIVITYEDITNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_service, LAYOUT_ACTIVITYEDITSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export_gascosts, LAYOUT_ACTIVITYEXPORTGASCOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export_generalcosts, LAYOUT_ACTIVITYEXPORTGENERALCOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export_pdf, LAYOUT_ACTIVITYEXPORTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export_servicecosts, LAYOUT_ACTIVITYEXPORTSERVICECOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gas_main, LAYOUT_ACTIVITYGASMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gdrive, LAYOUT_ACTIVITYGDRIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_general_main, LAYOUT_ACTIVITYGENERALMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notes_main, LAYOUT_ACTIVITYNOTESMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print, LAYOUT_ACTIVITYPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print_gas, LAYOUT_ACTIVITYPRINTGAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print_generalcosts, LAYOUT_ACTIVITYPRINTGENERALCOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print_servicecosts, LAYOUT_ACTIVITYPRINTSERVICECOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_old, LAYOUT_ACTIVITYPROFILEOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewarded, LAYOUT_ACTIVITYREWARDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_main, LAYOUT_ACTIVITYSERVICEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_support, LAYOUT_ACTIVITYSETTINGSSUPPORT);
    // The content_ layouts start here. They share the table and the switch with the activity_
    // layouts, and the name prefix plays no part in the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_calculate_alt, LAYOUT_CONTENTCALCULATEALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_create_edit_address, LAYOUT_CONTENTCREATEEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_create_edit_gas, LAYOUT_CONTENTCREATEEDITGAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_create_edit_general, LAYOUT_CONTENTCREATEEDITGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_create_edit_notes, LAYOUT_CONTENTCREATEEDITNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_create_edit_service, LAYOUT_CONTENTCREATEEDITSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_export_gascosts, LAYOUT_CONTENTEXPORTGASCOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_export_generalcosts, LAYOUT_CONTENTEXPORTGENERALCOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_export_servicecosts, LAYOUT_CONTENTEXPORTSERVICECOSTS);
    // Entries go in alphabetical order of resource name, not case-number order. SparseIntArray
    // keeps its keys sorted as they are inserted, so put order has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_exportpdf, LAYOUT_CONTENTEXPORTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_gdrive, LAYOUT_CONTENTGDRIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_print, LAYOUT_CONTENTPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_print_gas, LAYOUT_CONTENTPRINTGAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_print_generalcosts, LAYOUT_CONTENTPRINTGENERALCOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_print_servicecosts, LAYOUT_CONTENTPRINTSERVICECOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_recyclerview, LAYOUT_FRAGMENTPROFILERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_recyclerview, LAYOUT_FRAGMENTSERVICERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gps_activity_help, LAYOUT_GPSACTIVITYHELP);
  }

  /**
   * Worked path: for R.layout.activity_edit_gas the table gives 4, and the switch enters
   * LAYOUT_ACTIVITYEDITGAS. Only a tag equal to "layout/activity_edit_gas_0" yields an
   * ActivityEditGasBindingImpl; any other non-null tag raises IllegalArgumentException naming the
   * layout and the received tag. A layout id absent from the table skips all of this and yields
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id that the static block did not put comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of layouts outside the table are
      // never required to carry one.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against its expected string,
      // so this fails with a plain RuntimeException instead of picking a binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares one fixed string with the tag using "...".equals(tag). A tag object
      // that is not a String simply fails the comparison and reaches the throw, with no
      // ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEDTEXTS: {
          if ("layout/activity_changedtexts_0".equals(tag)) {
            // The component argument goes to the binding constructor unchanged; this method
            // neither checks nor uses it itself.
            return new ActivityChangedtextsBindingImpl(component, view);
          }
          // The message joins the received tag by string concatenation, so a tag of another type
          // shows up through its toString().
          throw new IllegalArgumentException("The tag for activity_changedtexts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITADDRESS: {
          if ("layout/activity_edit_address_0".equals(tag)) {
            return new ActivityEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITGAS: {
          if ("layout/activity_edit_gas_0".equals(tag)) {
            return new ActivityEditGasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_gas is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITGENERAL: {
          if ("layout/activity_edit_general_0".equals(tag)) {
            return new ActivityEditGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_general is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNOTES: {
          if ("layout/activity_edit_notes_0".equals(tag)) {
            return new ActivityEditNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITSERVICE: {
          if ("layout/activity_edit_service_0".equals(tag)) {
            return new ActivityEditServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPORTGASCOSTS: {
          if ("layout/activity_export_gascosts_0".equals(tag)) {
            return new ActivityExportGascostsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_export_gascosts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPORTGENERALCOSTS: {
          if ("layout/activity_export_generalcosts_0".equals(tag)) {
            return new ActivityExportGeneralcostsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_export_generalcosts is invalid. Received: " + tag);
        }
        // The two PDF resources are named differently, activity_export_pdf here and
        // content_exportpdf further down. Each tag string must match its own resource name
        // exactly.
        case  LAYOUT_ACTIVITYEXPORTPDF: {
          if ("layout/activity_export_pdf_0".equals(tag)) {
            return new ActivityExportPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_export_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPORTSERVICECOSTS: {
          if ("layout/activity_export_servicecosts_0".equals(tag)) {
            return new ActivityExportServicecostsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_export_servicecosts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGASMAIN: {
          if ("layout/activity_gas_main_0".equals(tag)) {
            return new ActivityGasMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gas_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGDRIVE: {
          if ("layout/activity_gdrive_0".equals(tag)) {
            return new ActivityGdriveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gdrive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERALMAIN: {
          if ("layout/activity_general_main_0".equals(tag)) {
            return new ActivityGeneralMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_general_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTESMAIN: {
          if ("layout/activity_notes_main_0".equals(tag)) {
            return new ActivityNotesMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notes_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICY: {
          if ("layout/activity_policy_0".equals(tag)) {
            return new ActivityPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINT: {
          if ("layout/activity_print_0".equals(tag)) {
            return new ActivityPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINTGAS: {
          if ("layout/activity_print_gas_0".equals(tag)) {
            return new ActivityPrintGasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print_gas is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINTGENERALCOSTS: {
          if ("layout/activity_print_generalcosts_0".equals(tag)) {
            return new ActivityPrintGeneralcostsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print_generalcosts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINTSERVICECOSTS: {
          if ("layout/activity_print_servicecosts_0".equals(tag)) {
            return new ActivityPrintServicecostsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print_servicecosts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        // activity_profile and activity_profile_old are separate entries with separate binding
        // classes. The tag check stops a view inflated from one from being bound with the other's
        // class.
        case  LAYOUT_ACTIVITYPROFILEOLD: {
          if ("layout/activity_profile_old_0".equals(tag)) {
            return new ActivityProfileOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDED: {
          if ("layout/activity_rewarded_0".equals(tag)) {
            return new ActivityRewardedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rewarded is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEMAIN: {
          if ("layout/activity_service_main_0".equals(tag)) {
            return new ActivityServiceMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSSUPPORT: {
          if ("layout/activity_settings_support_0".equals(tag)) {
            return new ActivitySettingsSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings_support is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCALCULATEALT: {
          if ("layout/content_calculate_alt_0".equals(tag)) {
            return new ContentCalculateAltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_calculate_alt is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCREATEEDITADDRESS: {
          if ("layout/content_create_edit_address_0".equals(tag)) {
            return new ContentCreateEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_create_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCREATEEDITGAS: {
          if ("layout/content_create_edit_gas_0".equals(tag)) {
            return new ContentCreateEditGasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_create_edit_gas is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCREATEEDITGENERAL: {
          if ("layout/content_create_edit_general_0".equals(tag)) {
            return new ContentCreateEditGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_create_edit_general is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCREATEEDITNOTES: {
          if ("layout/content_create_edit_notes_0".equals(tag)) {
            return new ContentCreateEditNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_create_edit_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCREATEEDITSERVICE: {
          if ("layout/content_create_edit_service_0".equals(tag)) {
            return new ContentCreateEditServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_create_edit_service is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTEXPORTGASCOSTS: {
          if ("layout/content_export_gascosts_0".equals(tag)) {
            return new ContentExportGascostsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_export_gascosts is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTEXPORTGENERALCOSTS: {
          if ("layout/content_export_generalcosts_0".equals(tag)) {
            return new ContentExportGeneralcostsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_export_generalcosts is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTEXPORTSERVICECOSTS: {
          if ("layout/content_export_servicecosts_0".equals(tag)) {
            return new ContentExportServicecostsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_export_servicecosts is invalid. Received: " + tag);
        }
        // This branch runs for case number 36 even though it is written after the servicecosts
        // case (35). The position of a case in a switch does not affect which branch runs.
        case  LAYOUT_CONTENTEXPORTPDF: {
          if ("layout/content_exportpdf_0".equals(tag)) {
            return new ContentExportpdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_exportpdf is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTGDRIVE: {
          if ("layout/content_gdrive_0".equals(tag)) {
            return new ContentGdriveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_gdrive is invalid. Received: " + tag);
        }
        // content_print and the three content_print_ variants are distinct resources with distinct
        // tags. Because equals compares whole strings, "layout/content_print_0" never matches
        // "layout/content_print_gas_0".
        case  LAYOUT_CONTENTPRINT: {
          if ("layout/content_print_0".equals(tag)) {
            return new ContentPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_print is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPRINTGAS: {
          if ("layout/content_print_gas_0".equals(tag)) {
            return new ContentPrintGasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_print_gas is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPRINTGENERALCOSTS: {
          if ("layout/content_print_generalcosts_0".equals(tag)) {
            return new ContentPrintGeneralcostsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_print_generalcosts is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPRINTSERVICECOSTS: {
          if ("layout/content_print_servicecosts_0".equals(tag)) {
            return new ContentPrintServicecostsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_print_servicecosts is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same path as activity and content layouts; nothing in the
        // mapper tells them apart.
        case  LAYOUT_FRAGMENTPROFILERECYCLERVIEW: {
          if ("layout/fragment_profile_recyclerview_0".equals(tag)) {
            return new FragmentProfileRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICERECYCLERVIEW: {
          if ("layout/fragment_service_recyclerview_0".equals(tag)) {
            return new FragmentServiceRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_recyclerview is invalid. Received: " + tag);
        }
        // Last case. A case number in the table with no case here would fall out of the switch and
        // return null, like an unknown layout.
        case  LAYOUT_GPSACTIVITYHELP: {
          if ("layout/gps_activity_help_0".equals(tag)) {
            return new GpsActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gps_activity_help is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, because every case above either returns
    // or throws.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array gives null at once; for a known layout only the
   * first view's tag is checked. No layout in this class has a branch here, so once that check
   * passes the result is null for every input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other roots in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. For example, "layout/activity_news_0"
   * gives R.layout.activity_news. A null tag, a misspelled tag, or the tag of an unlisted layout
   * all give 0, the same value that marks absence in the SparseIntArray table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here loads that class and runs its static block. The
    // string table is therefore built on the first call to this method, not when this mapper
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding-variable id in InnerBrLookup. Only id 0 is registered, mapped to "_all".
   * SparseArray.get returns null for any other id, and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns mappers from other modules that the data-binding runtime also consults; here that is
   * only the androidx base adapters mapper. A new list is built on every call, so a caller may
   * change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 is only a sizing hint; the list holds one element when it is returned.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The fully qualified name is needed because that class has the same simple name as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The whatsnew library (news dialog) ships no data-binding mapper: it uses no data binding.
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a nested static class it is initialized
   * on the first access to sKeys, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // This single entry is the whole table, which is why the initial capacity above is 1.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-string to R.layout table read by getLayoutId. Its keys are the same 43 strings that the
   * switch in getDataBinder compares against. A tag added or renamed in one place must change in
   * the other, or getLayoutId and getDataBinder will disagree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Values are boxed Integers, so an absent key can be told apart from a stored id by getting
     * null back.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Each key is "layout/", then the resource name, then "_0", and maps to the resource of that
      // same name. This is the reverse of the pairing that getDataBinder checks case by case.
      sKeys.put("layout/activity_changedtexts_0", com.talvitor.carlogbook.R.layout.activity_changedtexts);
      sKeys.put("layout/activity_edit_address_0", com.talvitor.carlogbook.R.layout.activity_edit_address);
      sKeys.put("layout/activity_edit_gas_0", com.talvitor.carlogbook.R.layout.activity_edit_gas);
      sKeys.put("layout/activity_edit_general_0", com.talvitor.carlogbook.R.layout.activity_edit_general);
      sKeys.put("layout/activity_edit_notes_0", com.talvitor.carlogbook.R.layout.activity_edit_notes);
      sKeys.put("layout/activity_edit_service_0", com.talvitor.carlogbook.R.layout.activity_edit_service);
      sKeys.put("layout/activity_export_gascosts_0", com.talvitor.carlogbook.R.layout.activity_export_gascosts);
      sKeys.put("layout/activity_export_generalcosts_0", com.talvitor.carlogbook.R.layout.activity_export_generalcosts);
      sKeys.put("layout/activity_export_pdf_0", com.talvitor.carlogbook.R.layout.activity_export_pdf);
      sKeys.put("layout/activity_export_servicecosts_0", com.talvitor.carlogbook.R.layout.activity_export_servicecosts);
      sKeys.put("layout/activity_gas_main_0", com.talvitor.carlogbook.R.layout.activity_gas_main);
      sKeys.put("layout/activity_gdrive_0", com.talvitor.carlogbook.R.layout.activity_gdrive);
      sKeys.put("layout/activity_general_main_0", com.talvitor.carlogbook.R.layout.activity_general_main);
      sKeys.put("layout/activity_news_0", com.talvitor.carlogbook.R.layout.activity_news);
      sKeys.put("layout/activity_notes_main_0", com.talvitor.carlogbook.R.layout.activity_notes_main);
      sKeys.put("layout/activity_policy_0", com.talvitor.carlogbook.R.layout.activity_policy);
      sKeys.put("layout/activity_print_0", com.talvitor.carlogbook.R.layout.activity_print);
      sKeys.put("layout/activity_print_gas_0", com.talvitor.carlogbook.R.layout.activity_print_gas);
      sKeys.put("layout/activity_print_generalcosts_0", com.talvitor.carlogbook.R.layout.activity_print_generalcosts);
      sKeys.put("layout/activity_print_servicecosts_0", com.talvitor.carlogbook.R.layout.activity_print_servicecosts);
      sKeys.put("layout/activity_profile_0", com.talvitor.carlogbook.R.layout.activity_profile);
      sKeys.put("layout/activity_profile_old_0", com.talvitor.carlogbook.R.layout.activity_profile_old);
      sKeys.put("layout/activity_rewarded_0", com.talvitor.carlogbook.R.layout.activity_rewarded);
      sKeys.put("layout/activity_service_main_0", com.talvitor.carlogbook.R.layout.activity_service_main);
      sKeys.put("layout/activity_settings_support_0", com.talvitor.carlogbook.R.layout.activity_settings_support);
      sKeys.put("layout/content_calculate_alt_0", com.talvitor.carlogbook.R.layout.content_calculate_alt);
      sKeys.put("layout/content_create_edit_address_0", com.talvitor.carlogbook.R.layout.content_create_edit_address);
      sKeys.put("layout/content_create_edit_gas_0", com.talvitor.carlogbook.R.layout.content_create_edit_gas);
      sKeys.put("layout/content_create_edit_general_0", com.talvitor.carlogbook.R.layout.content_create_edit_general);
      sKeys.put("layout/content_create_edit_notes_0", com.talvitor.carlogbook.R.layout.content_create_edit_notes);
      sKeys.put("layout/content_create_edit_service_0", com.talvitor.carlogbook.R.layout.content_create_edit_service);
      sKeys.put("layout/content_export_gascosts_0", com.talvitor.carlogbook.R.layout.content_export_gascosts);
      sKeys.put("layout/content_export_generalcosts_0", com.talvitor.carlogbook.R.layout.content_export_generalcosts);
      sKeys.put("layout/content_export_servicecosts_0", com.talvitor.carlogbook.R.layout.content_export_servicecosts);
      // As in the first table, content_exportpdf comes after content_export_servicecosts; a
      // HashMap lookup does not depend on insertion order.
      sKeys.put("layout/content_exportpdf_0", com.talvitor.carlogbook.R.layout.content_exportpdf);
      sKeys.put("layout/content_gdrive_0", com.talvitor.carlogbook.R.layout.content_gdrive);
      sKeys.put("layout/content_print_0", com.talvitor.carlogbook.R.layout.content_print);
      sKeys.put("layout/content_print_gas_0", com.talvitor.carlogbook.R.layout.content_print_gas);
      sKeys.put("layout/content_print_generalcosts_0", com.talvitor.carlogbook.R.layout.content_print_generalcosts);
      sKeys.put("layout/content_print_servicecosts_0", com.talvitor.carlogbook.R.layout.content_print_servicecosts);
      sKeys.put("layout/fragment_profile_recyclerview_0", com.talvitor.carlogbook.R.layout.fragment_profile_recyclerview);
      sKeys.put("layout/fragment_service_recyclerview_0", com.talvitor.carlogbook.R.layout.fragment_service_recyclerview);
      // Putting an existing key again would replace its value, so each tag must be unique to keep
      // exactly one layout per tag.
      sKeys.put("layout/gps_activity_help_0", com.talvitor.carlogbook.R.layout.gps_activity_help);
    }
  }
}
