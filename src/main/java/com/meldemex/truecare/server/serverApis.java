package com.meldemex.truecare.server;

/**
 * Endpoint addresses used by the rest of the app, each built by appending an operation name to
 * BASE_API. Both BASE_API and IMAGE_BASE_API derive from SERVER_BASE, which is read once from the
 * JVM system property truecare.server.base, so setting that property moves the whole service.
 */
public class serverApis {
	
	// ********************* **************** SERVER BASE URL (setting, with a trailing slash)
	public static final String SERVER_BASE = System.getProperty("truecare.server.base", "https://www.service-host.example/ServiceApp/");

	// ********************* **************** IMAGE BASE URL
	public static final String IMAGE_BASE_API = SERVER_BASE;

	// ********************* **************** BASE SERVICE URL
	public static final String BASE_API = SERVER_BASE + "Service.svc/";

	// ********************* **************** GET ALL COMPLAIN MASTERS API URL
	public static final String BOOK_COMPLAIN_MASTER_API = BASE_API + "GetComplaintMasters";
	/**
	 * The operation names are appended with no separator, so BASE_API must keep its trailing
	 * slash.
	 */
	public static final String SAVE_ORDER_API = BASE_API + "SaveOrder";


	// ********************* **************** SAVE IMAGE API URL
	public static final String SAVE_IMAGE_API = BASE_API + "SaveImage";
	/**
	 * The same string concatenation gives the full address of the feedback operation.
	 */
	public static final String SAVE_FEEDBACK = BASE_API + "SaveFeedback";

	/**
	 * GET_CONTRACT_WARRANTY further down holds the same address; a change here must be repeated
	 * there.
	 */
	public static final String GET_CONTRACT_WARRANTY_API = BASE_API + "GetContractWarranty";

	public static final String GET_PRODUCT_CATALOGS = BASE_API + "GetProductCatalogsByCategory";
	// ********************* **************** SAVE COMPLAIN  API URL
	public static final String BOOK_COMPLAIN_API = BASE_API + "BookComplaint";

	// ********************* **************** UPDATE COMPLAIN API URL
	public static final String UPDATE_COMPLAINT_API = BASE_API + "UpdateComplaint";

	// ********************* **************** GET COMPLAIN API URL
	public static final String GET_COMPLAIN_API = BASE_API + "GetComplaintList";

	/**
	 * The constant's name and the operation it points at differ; the operation string is what the
	 * server sees.
	 */
	public static final String GET_NOTIFICATION_API = BASE_API + "GetAlerts";

	// ********************* **************** GET ALL EMPLOYEES LOCATION API URL
	public static final String GET_EMPLOYEE_LOCATION_API = BASE_API + "GetAllEmployeesTracking";

	// ********************* **************** GET EMPLOYEE LOCATION HISTORY API URL
	public static final String GET_EMPLOYEE_LOCATION_HISTORY = BASE_API + "GetEmployeeAllGPSPoints";

	// ********************* **************** UPDATE EMPLOYEE LOCATION API URL
	public static final String UPDATE_EMPLOYEE_LOCATION_API = BASE_API + "UpdateTracking";

	// ********************* **************** GET EMPLOYEE LOCATION API URL
	public static final String GET_EMPLOYEE_LOCATION = BASE_API + "GetEmployeeTracking";


	// ********************* **************** GET SPARE PARTS LIST API URL
	public static final String GET_ALL_SPARE_PARTS_API = BASE_API + "GetAllSpareparts";

	/**
	 * The operation name is case-sensitive on the server side, so it must be copied exactly when
	 * edited.
	 */
	public static final String GET_AREA_BY_CITY_AND_STATE_API = BASE_API + "GetAllAreaByStateAndCity";

	public static final String GET_PINCODE_BY_AREA_API = BASE_API + "GetPincode";


	/**
	 * The operation name is spelled "SeachCustomersLike" and must stay spelled that way to reach
	 * that operation.
	 */
	public static final String SEARCH_CUSTOMER = BASE_API + "SeachCustomersLike";

	// ********************* **************** GET OFFERS LIST API URL
	public static final String GET_ALL_OFFERS_API = BASE_API + "GetAllOffers";

	// ********************* **************** VALIDATE CUSTOMER MOBILE NUMBER API URL
	public static final String VALIDATE_MOBILE_API = BASE_API + "validatemobile";


	// ********************* **************** SAVE CUSTOMER API URL
	public static final String SAVE_CUSTOMER_API = BASE_API + "SaveCustomer";	

	public static final String GET_SERVICE_HISTORY_API = BASE_API + "GetServiceHistory";	


	// ********************* **************** GET ALL TECHNICIANS API URI
	public static final String GET_TECHNICIAN = BASE_API + "GetAllTechnicians";
	
	// ********************* **************** GET ALL STATES API URI
	public static final String GET_ALL_STATE_API = BASE_API + "GetAllState";
	
	// ********************* **************** GET ALL CITY API URL
	public static final String GET_ALL_CITY_API = BASE_API + "GetAllCity";


	// ********************* **************** GET AVAILABLE AMC API URL
	public static final String GET_ALL_AMC_PLANS_API = BASE_API + "GetAllAMCPlans";

	// ********************* **************** GET  CITY_BY_STATE API URL
	public static final String GET_CITY_BY_STATE_API = BASE_API + "GetAllCityByState";
	
	// ********************* **************** GET  ALL AREA API URL
	public static final String GET_ALL_AREA_API = BASE_API + "GetAllarea";
	
	// ********************* **************** GET  PRODUCT_CATEGORY API URL
	public static final String GET_PRODUCT_CATEGORY = BASE_API + "GetProductCategory";

	// ********************* **************** GET CONTACT US API URL
	public static final String CONTACT_API = BASE_API + "GetOwnerDetail";
	
	// ********************* **************** GET CONTRACT WARRANTY API URL
	public static final String GET_CONTRACT_WARRANTY = BASE_API + "GetContractWarranty";

	// ********************* ****************GET Enquiry Master API URI 
	public static final String GET_ENQUIRY_MASTERS_API=BASE_API + "GetEnquiryMasters"; 
	
	// ********************* ****************SEARCH Enquiry API URI 
	public static final String SEARCHENQUIRY_API=BASE_API + "SearchEnquiry"; 
	
	// ********************* ****************Save Enquiry follow uP API URI 
	public static final String SAVE_ENQUIRY_FOLLOWUP_API=BASE_API + "SaveEnquiryFollowup"; 
	
	// ********************* ****************GET Enquiry Detail API URI 
	public static final String GET_ENQUIRYDETAIL_API=BASE_API + "GetEnquiryDetail"; 
	
	// ********************* ****************GET Enquiry follow ups API URI 
	public static final String GET_ENQUIRYFOLLOWUPS_API=BASE_API + "GetEnquiryFollowups";
	
	// ********************* ****************UPDATE STATUS API URL
	public static final String UPDATE_STATUS_API = BASE_API + "UpdateStatus";
	
	// ********************* ****************UPDATE CUSTOMER PROFILE API URL
	public static final String UPDATE_CUSTOMER_PROFILE_API = BASE_API + "UpdateCustomer";
	

	
}
