package com.example.mydailydiet;

/** Application-specific resources for package {@code com.example.mydailydiet}. */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int almostblack = 0x7f05001b;
    public static final int black = 0x7f050022;
    public static final int darkestgrey = 0x7f05003e;
    public static final int darkgrey = 0x7f05003f;
    public static final int darksappphire = 0x7f050040;
    public static final int grey = 0x7f05006f;
    public static final int lightsappphire = 0x7f050072;
    public static final int muchdarksaphire = 0x7f050259;
    public static final int sappphire = 0x7f050266;
    public static final int white = 0x7f050273;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 0x7f060051;
    public static final int activity_vertical_margin = 0x7f060052;
  }

  public static final class drawable {
    private drawable() {}

    public static final int background = 0x7f070074;
    public static final int background2 = 0x7f070075;
    public static final int bottom = 0x7f070076;
    public static final int calendar = 0x7f07007f;
    public static final int circle = 0x7f070080;
    public static final int custom_buttom = 0x7f070094;
    public static final int custom_radio_button = 0x7f070095;
    public static final int custom_spinner = 0x7f070096;
    public static final int dishes = 0x7f07009c;
    public static final int empty_dish = 0x7f07009d;
    public static final int empty_eval = 0x7f07009e;
    public static final int empty_menu = 0x7f07009f;
    public static final int empty_plan = 0x7f0700a0;
    public static final int empty_rec = 0x7f0700a1;
    public static final int evaluations = 0x7f0700a2;
    public static final int gradient_background = 0x7f0700a5;
    public static final int ic_baseline_access_time_24 = 0x7f0700a6;
    public static final int ic_baseline_add_circle_24 = 0x7f0700a7;
    public static final int ic_baseline_arrow_back_24 = 0x7f0700a8;
    public static final int ic_baseline_calendar_month_24 = 0x7f0700a9;
    public static final int ic_baseline_cancel_24 = 0x7f0700aa;
    public static final int ic_baseline_clear_24 = 0x7f0700ab;
    public static final int ic_baseline_co_present_24 = 0x7f0700ac;
    public static final int ic_baseline_donut_small_24 = 0x7f0700ad;
    public static final int ic_baseline_edit_24 = 0x7f0700ae;
    public static final int ic_baseline_edit_calendar_24 = 0x7f0700af;
    public static final int ic_baseline_fact_check_24 = 0x7f0700b0;
    public static final int ic_baseline_file_upload_24 = 0x7f0700b1;
    public static final int ic_baseline_home_24 = 0x7f0700b2;
    public static final int ic_baseline_keyboard_arrow_down_24 = 0x7f0700b3;
    public static final int ic_baseline_menu_book_24 = 0x7f0700b4;
    public static final int ic_baseline_person_24 = 0x7f0700b5;
    public static final int ic_baseline_person_outline_24 = 0x7f0700b6;
    public static final int ic_baseline_remove_red_eye_24 = 0x7f0700b7;
    public static final int ic_baseline_restaurant_menu_24 = 0x7f0700b8;
    public static final int ic_baseline_search_24 = 0x7f0700b9;
    public static final int ic_dashboard_black_24dp = 0x7f0700bb;
    public static final int ic_home_black_24dp = 0x7f0700bc;
    public static final int ic_launcher_background = 0x7f0700be;
    public static final int ic_launcher_foreground = 0x7f0700bf;
    public static final int ic_notifications_black_24dp = 0x7f0700c7;
    public static final int item_list_circle = 0x7f0700c8;
    public static final int logo = 0x7f0700c9;
    public static final int menus = 0x7f0700dc;
    public static final int profile = 0x7f07010f;
    public static final int radio_buttom_unchecked = 0x7f070110;
    public static final int radio_button_checked = 0x7f070111;
    public static final int recommendations = 0x7f070112;
    public static final int rounded_edittext = 0x7f070113;
    public static final int search_view = 0x7f070114;
    public static final int splashscreen = 0x7f070115;
    public static final int title_textview = 0x7f070117;
    public static final int top = 0x7f07011a;
    public static final int white_background = 0x7f07011b;
    public static final int white_background_image = 0x7f07011c;
  }

  public static final class id {
    private id() {}

    public static final int add = 0x7f080043;
    public static final int addDishButton = 0x7f080044;
    public static final int addEvalButton = 0x7f080045;
    public static final int addIngredient = 0x7f080046;
    public static final int addMenuButton = 0x7f080047;
    public static final int addPlanButton = 0x7f080048;
    public static final int addRecButton = 0x7f080049;
    public static final int amountIngredientEditText = 0x7f080050;
    public static final int arrowDetailsApiImageView = 0x7f080055;
    public static final int arrowImageView = 0x7f080056;
    public static final int background = 0x7f08005d;
    public static final int bottomNavigationView = 0x7f080064;
    public static final int caloriesTextView = 0x7f08006c;
    public static final int carbohydratesTextView = 0x7f08006e;
    public static final int cardDishesRecyclerView = 0x7f08006f;
    public static final int cardEvalsRecyclerView = 0x7f080070;
    public static final int cardMenusRecyclerView = 0x7f080071;
    public static final int cardPlansRecyclerView = 0x7f080072;
    public static final int cardRecsRecyclerView = 0x7f080073;
    public static final int cardRecyclerView = 0x7f080074;
    public static final int card_view = 0x7f080075;
    public static final int card_viewDetailsDishApi = 0x7f080076;
    public static final int categoryRecyclerView = 0x7f080077;
    public static final int categoryTextView = 0x7f080078;
    public static final int choiceRolTextView = 0x7f080082;
    public static final int clockImageView = 0x7f080088;
    public static final int constraintLayout = 0x7f08008d;
    public static final int constraintLayout2 = 0x7f08008e;
    public static final int createAccountTextView = 0x7f080097;
    public static final int creatorImageView = 0x7f080098;
    public static final int creatorTextView = 0x7f080099;
    public static final int cuisineTypeTextView = 0x7f08009a;
    public static final int dateImageView = 0x7f08009f;
    public static final int dateTextView = 0x7f0800a0;
    public static final int deleteDishImage = 0x7f0800a6;
    public static final int deleteEditImageView = 0x7f0800a7;
    public static final int deleteEvalImageView = 0x7f0800a8;
    public static final int deleteImageView = 0x7f0800a9;
    public static final int deleteIngredientImageView = 0x7f0800aa;
    public static final int deleteMenuImageView = 0x7f0800ab;
    public static final int deleteRecImageView = 0x7f0800ac;
    public static final int descDishTextView = 0x7f0800ae;
    public static final int descTextView = 0x7f0800af;
    public static final int dishDescriptionEditText = 0x7f0800bb;
    public static final int dishEditImageView = 0x7f0800bc;
    public static final int dishImageView = 0x7f0800bd;
    public static final int dishNameEditText = 0x7f0800be;
    public static final int dishSearchView = 0x7f0800bf;
    public static final int dishTitleDetailsApiTextView = 0x7f0800c0;
    public static final int dishTitleTextView = 0x7f0800c1;
    public static final int dishTypeImageView = 0x7f0800c2;
    public static final int dishesDetTextView = 0x7f0800c3;
    public static final int dishesImageView = 0x7f0800c4;
    public static final int dishesTextView = 0x7f0800c5;
    public static final int editDescriptionEditText = 0x7f0800d1;
    public static final int editDishButton = 0x7f0800d2;
    public static final int editDishImage = 0x7f0800d3;
    public static final int editMenuButton = 0x7f0800d4;
    public static final int editPlanButton = 0x7f0800d5;
    public static final int editRecButton = 0x7f0800d6;
    public static final int emailEditText = 0x7f0800d9;
    public static final int emailTextView = 0x7f0800da;
    public static final int evalImageView = 0x7f0800e0;
    public static final int evalSearchView = 0x7f0800e1;
    public static final int evalTextView = 0x7f0800e2;
    public static final int evalTitleTextView = 0x7f0800e3;
    public static final int fatsTextView = 0x7f0800e8;
    public static final int fifthEmptyTextView = 0x7f0800e9;
    public static final int fifthMenuTextView = 0x7f0800ea;
    public static final int firstDishAutoTextView = 0x7f0800ef;
    public static final int firstDishEmptyTextView = 0x7f0800f0;
    public static final int firstDishTextView = 0x7f0800f1;
    public static final int firstEmptyTextView = 0x7f0800f2;
    public static final int firstMenuTextView = 0x7f0800f3;
    public static final int forgotTextView = 0x7f0800fd;
    public static final int fourthEmptyTextView = 0x7f0800fe;
    public static final int fourthMenuTextView = 0x7f0800ff;
    public static final int frameLayout = 0x7f080101;
    public static final int home = 0x7f08010d;
    public static final int iconImageView = 0x7f080111;
    public static final int imageApiDishDetails = 0x7f080118;
    public static final int imageDishDetails = 0x7f080119;
    public static final int imageEvalDetails = 0x7f08011a;
    public static final int imagePlanDetails = 0x7f08011b;
    public static final int imageRecDetails = 0x7f08011c;
    public static final int imageView = 0x7f08011d;
    public static final int infNutDetTextView = 0x7f08011f;
    public static final int ingrDetTextView = 0x7f080121;
    public static final int ingredientsAutoTextView = 0x7f080122;
    public static final int ingredientsDishApiRecyclerView = 0x7f080123;
    public static final int ingredientsDishRecyclerView = 0x7f080124;
    public static final int ingredientsRecyclerView = 0x7f080125;
    public static final int ingredientsTitleAddDishTextView = 0x7f080126;
    public static final int ingredientsTitleEditDishTextView = 0x7f080127;
    public static final int itemListImageView = 0x7f08012b;
    public static final int itemListTextView = 0x7f08012c;
    public static final int lastNameEditText = 0x7f080131;
    public static final int linearLayout = 0x7f080139;
    public static final int logInBtn = 0x7f08013d;
    public static final int logOutBtn = 0x7f08013e;
    public static final int loginTextview = 0x7f08013f;
    public static final int loginTextview2 = 0x7f080140;
    public static final int logoImg = 0x7f080141;
    public static final int maxAgeEditText = 0x7f080158;
    public static final int maxCaloriesEditText = 0x7f080159;
    public static final int maxCarbohydratesEditText = 0x7f08015a;
    public static final int maxFatsEditText = 0x7f08015b;
    public static final int maxProteinsEditText = 0x7f08015c;
    public static final int measureSpinner = 0x7f08015d;
    public static final int menu1AutoTextView = 0x7f08015e;
    public static final int menu2AutoTextView = 0x7f08015f;
    public static final int menu3AutoTextView = 0x7f080160;
    public static final int menu4AutoTextView = 0x7f080161;
    public static final int menu5AutoTextView = 0x7f080162;
    public static final int menuDescriptionEditText = 0x7f080163;
    public static final int menuEmptyTextView = 0x7f080164;
    public static final int menuEvaluateTextView = 0x7f080165;
    public static final int menuImageView = 0x7f080166;
    public static final int menuNameEditText = 0x7f080167;
    public static final int menuRecTextView = 0x7f080168;
    public static final int menuSearchView = 0x7f080169;
    public static final int menuTitleTextView = 0x7f08016a;
    public static final int menusImageView = 0x7f08016b;
    public static final int menusTextView = 0x7f08016c;
    public static final int minAgeEditText = 0x7f08016f;
    public static final int minCaloriesEditText = 0x7f080170;
    public static final int minCarbohydratesEditText = 0x7f080171;
    public static final int minFatsEditText = 0x7f080172;
    public static final int minProteinsEditText = 0x7f080173;
    public static final int nameEditText = 0x7f080194;
    public static final int nameTextView = 0x7f080195;
    public static final int numDishesTextView = 0x7f0801a6;
    public static final int numEvalTextView = 0x7f0801a7;
    public static final int numMenusTextView = 0x7f0801a8;
    public static final int numPlansTextView = 0x7f0801a9;
    public static final int numRecTextView = 0x7f0801aa;
    public static final int nutInfoDishRecyclerView = 0x7f0801ab;
    public static final int passwordEditText = 0x7f0801b6;
    public static final int passwordEditText2 = 0x7f0801b7;
    public static final int planDescriptionEditText = 0x7f0801be;
    public static final int planImageView = 0x7f0801bf;
    public static final int planNameEditText = 0x7f0801c0;
    public static final int planSearchView = 0x7f0801c1;
    public static final int planTitleTextView = 0x7f0801c2;
    public static final int plansImageView = 0x7f0801c3;
    public static final int plansTextView = 0x7f0801c4;
    public static final int profile = 0x7f0801c8;
    public static final int profileImageView = 0x7f0801c9;
    public static final int proteinsTextView = 0x7f0801cc;
    public static final int radio_cocinero = 0x7f0801ce;
    public static final int radio_nutricionista = 0x7f0801cf;
    public static final int radio_otro = 0x7f0801d0;
    public static final int recAutoTextView = 0x7f0801d2;
    public static final int recDescriptionEditText = 0x7f0801d3;
    public static final int recEmptyTextView = 0x7f0801d4;
    public static final int recImageView = 0x7f0801d5;
    public static final int recNameEditText = 0x7f0801d6;
    public static final int recSearchView = 0x7f0801d7;
    public static final int recTextView = 0x7f0801d8;
    public static final int recTitleTextView = 0x7f0801d9;
    public static final int recyclerViewTags = 0x7f0801db;
    public static final int relativeLayout = 0x7f0801dc;
    public static final int rememberTextView = 0x7f0801dd;
    public static final int resultCalories = 0x7f0801de;
    public static final int resultCarbohydrates = 0x7f0801df;
    public static final int resultFats = 0x7f0801e0;
    public static final int resultProteins = 0x7f0801e1;
    public static final int resultsTextView = 0x7f0801e2;
    public static final int rolRadioGroup = 0x7f0801e8;
    public static final int rolTextView = 0x7f0801e9;
    public static final int scrollView = 0x7f0801f5;
    public static final int scrollView2 = 0x7f0801f6;
    public static final int search = 0x7f0801f8;
    public static final int secondDishAutoTextView = 0x7f080203;
    public static final int secondDishEmptyTextView = 0x7f080204;
    public static final int secondDishTextView = 0x7f080205;
    public static final int secondEmptyTextView = 0x7f080206;
    public static final int secondMenuTextView = 0x7f080207;
    public static final int separadorTextView = 0x7f08020b;
    public static final int signInTextview = 0x7f080210;
    public static final int signInTextview2 = 0x7f080211;
    public static final int signUpBtn = 0x7f080212;
    public static final int signUpTextview = 0x7f080213;
    public static final int sourceTextView = 0x7f08021d;
    public static final int subtitleTextView = 0x7f080233;
    public static final int thirdDishAutoTextView = 0x7f080252;
    public static final int thirdDishEmptyTextView = 0x7f080253;
    public static final int thirdDishTextView = 0x7f080254;
    public static final int thirdEmptyTextView = 0x7f080255;
    public static final int thirdMenuTextView = 0x7f080256;
    public static final int timeDishEditText2 = 0x7f080258;
    public static final int timeEditEditText2 = 0x7f080259;
    public static final int timeTextView = 0x7f08025a;
    public static final int titleAddDishTextView = 0x7f08025c;
    public static final int titleAddMenuTextView = 0x7f08025d;
    public static final int titleAddPlanTextView = 0x7f08025e;
    public static final int titleAddRecTextView = 0x7f08025f;
    public static final int titleDishTextView = 0x7f080260;
    public static final int titleEditDishTextView = 0x7f080262;
    public static final int titleEditMenuTextView = 0x7f080263;
    public static final int titleSearchDishTextView = 0x7f080264;
    public static final int titleSearchEvalTextView = 0x7f080265;
    public static final int titleSearchMenuTextView = 0x7f080266;
    public static final int titleSearchPlanTextView = 0x7f080267;
    public static final int titleSearchRecTextView = 0x7f080268;
    public static final int titleTextView = 0x7f080269;
    public static final int uploadEditImageView = 0x7f08027b;
    public static final int uploadEvalImageView = 0x7f08027c;
    public static final int uploadImageView = 0x7f08027d;
    public static final int uploadMenuImageView = 0x7f08027e;
    public static final int uploadRecImageView = 0x7f08027f;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_add = 0x7f0b001c;
    public static final int activity_details_api_dish = 0x7f0b001d;
    public static final int activity_details_dish = 0x7f0b001e;
    public static final int activity_details_eval = 0x7f0b001f;
    public static final int activity_details_menu = 0x7f0b0020;
    public static final int activity_details_plan = 0x7f0b0021;
    public static final int activity_details_rec = 0x7f0b0022;
    public static final int activity_edit_dish = 0x7f0b0023;
    public static final int activity_edit_menu = 0x7f0b0024;
    public static final int activity_edit_plan = 0x7f0b0025;
    public static final int activity_edit_rec = 0x7f0b0026;
    public static final int activity_home = 0x7f0b0027;
    public static final int activity_login = 0x7f0b0028;
    public static final int activity_search = 0x7f0b0029;
    public static final int activity_sign_up = 0x7f0b002a;
    public static final int card_dish_layout = 0x7f0b002d;
    public static final int card_layout = 0x7f0b002e;
    public static final int category_item = 0x7f0b002f;
    public static final int fragment_add = 0x7f0b0040;
    public static final int fragment_add_dish = 0x7f0b0041;
    public static final int fragment_add_eval = 0x7f0b0042;
    public static final int fragment_add_menu = 0x7f0b0043;
    public static final int fragment_add_plan = 0x7f0b0044;
    public static final int fragment_add_rec = 0x7f0b0045;
    public static final int fragment_home = 0x7f0b0046;
    public static final int fragment_profile = 0x7f0b0047;
    public static final int fragment_search = 0x7f0b0048;
    public static final int fragment_search_dish = 0x7f0b0049;
    public static final int fragment_search_eval = 0x7f0b004a;
    public static final int fragment_search_menu = 0x7f0b004b;
    public static final int fragment_search_plan = 0x7f0b004c;
    public static final int fragment_search_rec = 0x7f0b004d;
    public static final int ingredient_item = 0x7f0b004e;
    public static final int ingredient_item_details = 0x7f0b004f;
  }

  public static final class menu {
    private menu() {}

    public static final int bottom_nav_bar = 0x7f0d0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0e0000;
    public static final int ic_launcher_round = 0x7f0e0001;
    public static final int logo = 0x7f0e0002;
    public static final int logoddiet = 0x7f0e0003;
  }

  public static final class string {
    private string() {}

    public static final int addDishButton = 0x7f11001b;
    public static final int addDishTitle = 0x7f11001c;
    public static final int addEvalButton = 0x7f11001d;
    public static final int addEvalTitle = 0x7f11001e;
    public static final int addIngredientButton = 0x7f11001f;
    public static final int addMenuButton = 0x7f110020;
    public static final int addMenuTitle = 0x7f110021;
    public static final int addPlanButton = 0x7f110022;
    public static final int addPlanTitle = 0x7f110023;
    public static final int addRecButton = 0x7f110024;
    public static final int addRecTitle = 0x7f110025;
    public static final int agesTitlePlan = 0x7f110026;
    public static final int amountIngredientsAddDish = 0x7f110027;
    public static final int app_name = 0x7f110029;
    public static final int bottom = 0x7f11002b;
    public static final int btnCreateAccount = 0x7f110032;
    public static final int btnLogIn = 0x7f110033;
    public static final int btnLogOut = 0x7f110034;
    public static final int campoDescriptionDish = 0x7f110035;
    public static final int campoEmail = 0x7f110036;
    public static final int campoLastName = 0x7f110037;
    public static final int campoName = 0x7f110038;
    public static final int campoNameDish = 0x7f110039;
    public static final int campoPassword = 0x7f11003a;
    public static final int campoPassword2 = 0x7f11003b;
    public static final int cocinero = 0x7f110040;
    public static final int default_web_client_id = 0x7f110054;
    public static final int dishes = 0x7f110055;
    public static final int dishesTitleAddMenu = 0x7f110056;
    public static final int dishesTitleEditMenu = 0x7f110057;
    public static final int dishesTitleMenu = 0x7f110058;
    public static final int editDishButton = 0x7f110059;
    public static final int editIngredientButton = 0x7f11005a;
    public static final int evaluations = 0x7f11005d;
    public static final int firebase_database_url = 0x7f110064;
    public static final int gcm_defaultSenderId = 0x7f110065;
    public static final int google_api_key = 0x7f110066;
    public static final int google_app_id = 0x7f110067;
    public static final int google_crash_reporting_api_key = 0x7f110068;
    public static final int google_storage_bucket = 0x7f110069;
    public static final int hello_blank_fragment = 0x7f11006a;
    public static final int homeDishes = 0x7f11006c;
    public static final int homeDishesSubtitle = 0x7f11006d;
    public static final int homeDishesTitle = 0x7f11006e;
    public static final int homeEval = 0x7f11006f;
    public static final int homeEvalSubtitle = 0x7f110070;
    public static final int homeEvalTitle = 0x7f110071;
    public static final int homeMenus = 0x7f110072;
    public static final int homeMenusSubtitle = 0x7f110073;
    public static final int homeMenusTitle = 0x7f110074;
    public static final int homePlans = 0x7f110075;
    public static final int homePlansSubtitle = 0x7f110076;
    public static final int homePlansTitle = 0x7f110077;
    public static final int homeRecs = 0x7f110078;
    public static final int homeRecsSubtitle = 0x7f110079;
    public static final int homeRecsTitle = 0x7f11007a;
    public static final int ingredientsTitleAddDish = 0x7f11007c;
    public static final int measureIngredientsAddDish = 0x7f11009d;
    public static final int menus = 0x7f11009e;
    public static final int menusTitleAddPlan = 0x7f11009f;
    public static final int menusTitlePlan = 0x7f1100a0;
    public static final int nameIngredientsAddDish = 0x7f1100d9;
    public static final int nutInfoTitleDetails = 0x7f1100dc;
    public static final int nutricionista = 0x7f1100dd;
    public static final int otro = 0x7f1100de;
    public static final int plans = 0x7f1100e4;
    public static final int project_id = 0x7f1100e5;
    public static final int recTitleAddNutrition = 0x7f1100e6;
    public static final int recommendations = 0x7f1100e7;
    public static final int resultsNutritional = 0x7f1100e8;
    public static final int searchAMenu = 0x7f1100e9;
    public static final int searchARec = 0x7f1100ea;
    public static final int searchBar = 0x7f1100eb;
    public static final int searchFirstDish = 0x7f1100ec;
    public static final int searchFirstMenu = 0x7f1100ed;
    public static final int searchMenu = 0x7f1100ee;
    public static final int searchSecondDish = 0x7f1100ef;
    public static final int searchThirdDish = 0x7f1100f0;
    public static final int selectMenu = 0x7f1100f2;
    public static final int selectRec = 0x7f1100f3;
    public static final int textChoiceYourRole = 0x7f1100f5;
    public static final int textForgotPwd = 0x7f1100f6;
    public static final int textHaveAccount = 0x7f1100f7;
    public static final int textNeedAccount = 0x7f1100f8;
    public static final int textRemember = 0x7f1100f9;
    public static final int textSignIn = 0x7f1100fa;
    public static final int textSignUp = 0x7f1100fb;
    public static final int timeIngredientsAddDish = 0x7f1100fc;
    public static final int titleLogin = 0x7f1100fd;
    public static final int titleLogin2 = 0x7f1100fe;
    public static final int titleSearchDish = 0x7f1100ff;
    public static final int titleSearchEval = 0x7f110100;
    public static final int titleSearchMenu = 0x7f110101;
    public static final int titleSearchPlan = 0x7f110102;
    public static final int titleSearchRec = 0x7f110103;
    public static final int titleSignUp = 0x7f110104;
    public static final int title_activity_home = 0x7f110105;
    public static final int title_dashboard = 0x7f110106;
    public static final int title_home = 0x7f110107;
    public static final int title_notifications = 0x7f110108;
    public static final int top = 0x7f110109;
    public static final int updateDishButton = 0x7f11010a;
    public static final int updateDishTitle = 0x7f11010b;
    public static final int updateMenuButton = 0x7f11010c;
    public static final int updateMenuTitle = 0x7f11010d;
    public static final int updatePlanButton = 0x7f11010e;
    public static final int updatePlanTitle = 0x7f11010f;
    public static final int updateRecButton = 0x7f110110;
    public static final int updateRecTitle = 0x7f110111;
    public static final int zero = 0x7f110112;
  }

  public static final class style {
    private style() {}

    public static final int Theme_AppCompat_Translucent = 0x7f1201fb;
    public static final int Theme_mydailydiet = 0x7f120249;
    public static final int circleImageView = 0x7f12041c;
  }

  public static final class transition {
    private transition() {}

    public static final int transition_animation = 0x7f140000;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f150000;
    public static final int data_extraction_rules = 0x7f150001;
  }
}
