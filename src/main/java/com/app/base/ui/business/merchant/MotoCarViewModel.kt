/*
 * Serves the screens that manage motorcycle records, their map positions and history, news,
 * feedback, electronic fences and remote state settings. Each public method builds a fresh use
 * case, copies its arguments into that use case's fields, subscribes, and pushes the reply into
 * one private MutableLiveData. Screens observe that reply through the matching read-only LiveData.
 * Every callback first defers to DefaultErrorSubscriber. On error the callback copies the
 * throwable's message into the shared error LiveData, and on either ending it clears the shared
 * loading flag. Only file uploads are remembered, so they alone are unsubscribed in onCleared.
 */
package com.app.base.ui.business.merchant

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.base.BaseConstants
import com.app.base.BaseViewModel
import com.app.base.data.api.ApiPagingResponse
import com.app.base.data.api.ApiResponse
import com.app.base.data.api.DefaultErrorSubscriber
import com.app.base.data.bean.motocar.ElectronicFenceInfo
import com.app.base.data.bean.motocar.EqinstallationInfo
import com.app.base.data.bean.motocar.MotoCarInfo
import com.app.base.data.bean.motocar.MotoCarMapInfo
import com.app.base.data.bean.motocar.MotoHistoryInfo
import com.app.base.data.bean.motocar.NewsInfo
import com.app.base.data.bean.motocar.SysDataDictInfo
import com.app.base.data.bean.motocar.SysOrganizationInfo
import com.app.base.domain.commom.UploadFileUseCase
import com.app.base.domain.motocar.CancellationUserUseCase
import com.app.base.domain.motocar.CreateMotoCarUseCase
import com.app.base.domain.motocar.CreateQuestionUseCase
import com.app.base.domain.motocar.DeleteMotoCarByIdUseCase
import com.app.base.domain.motocar.GetAllEqinstallationUseCase
import com.app.base.domain.motocar.GetChildrenListUseCase
import com.app.base.domain.motocar.GetExistMotoNumber
import com.app.base.domain.motocar.GetHisByIdUseCase
import com.app.base.domain.motocar.GetLinkUsUseCase
import com.app.base.domain.motocar.GetMotoBikesByTelUseCase
import com.app.base.domain.motocar.GetMotoByTelUseCase
import com.app.base.domain.motocar.GetMotoCarByMobileUseCase
import com.app.base.domain.motocar.GetMotoCarStateUseCase
import com.app.base.domain.motocar.GetMotoDetailUseCase
import com.app.base.domain.motocar.GetMotoMapByOrgUseCase
import com.app.base.domain.motocar.GetOrgChildrenMapUseCase
import com.app.base.domain.motocar.GetPageElectronicFenceUseCase
import com.app.base.domain.motocar.GetPageMotoCarsUseCase
import com.app.base.domain.motocar.GetPageNewsUseCase
import com.app.base.domain.motocar.GetSysDataByPidUseCase
import com.app.base.domain.motocar.UpdateMotoBookingUseCase
import com.app.base.domain.motocar.UpdateMotoCarStateUseCase
import com.app.base.domain.motocar.UpdateMotoInstallerUseCase
import com.app.base.domain.motocar.UpdateMotoSpeedUseCase
import com.elvishew.xlog.XLog

/**
 * All requests share one loading flag and one error message. When two calls overlap, whichever
 * ends first clears the flag while the other is still running, and the latest error replaces any
 * earlier one. MutableLiveData.setValue must run on the main thread, so every subscriber callback
 * below has to be delivered there.
 */
class MotoCarViewModel : BaseViewModel() {

    /**
     * The backing fields are lazy, but each public var reads its field in its own initializer, so
     * all of them are created when the view model is constructed. Assigning a new LiveData to a
     * public var would detach observers from the field the methods write to. The four action
     * results in this group carry only the response code, not any returned body.
     */
    private val _createCar by lazy { MutableLiveData<Any>() }
    var createCar: LiveData<Any> = _createCar
    private val _updateInstaller by lazy { MutableLiveData<Any>() }
    var updateInstaller: LiveData<Any> = _updateInstaller
    private val _updateBooking by lazy { MutableLiveData<Any>() }
    var updateBooking: LiveData<Any> = _updateBooking
    private val _deleteCar by lazy { MutableLiveData<Any>() }
    var deleteCar: LiveData<Any> = _deleteCar

    /**
     * Filled by getSysDataByPid with the dictionary entries under the requested parent id; each
     * call replaces the whole array.
     */
    private val _newData by lazy { MutableLiveData<Array<SysDataDictInfo>>() }
    var newData: LiveData<Array<SysDataDictInfo>> = _newData

    /**
     * Set by getMotoCarByTel, while detail below is set by getMotoCarById, so a lookup by phone
     * and a lookup by id can be observed separately.
     */
    private val _getCar by lazy { MutableLiveData<MotoCarInfo>() }
    var getCar: LiveData<MotoCarInfo> = _getCar

    private val _detail by lazy { MutableLiveData<MotoCarInfo>() }
    var detail: LiveData<MotoCarInfo> = _detail

    /**
     * Receives the raw data of the number check from getExistMotoNumber; its type is Any, so
     * observers must cast it themselves.
     */
    private val _checkCar by lazy { MutableLiveData<Any>() }
    var checkCar: LiveData<Any> = _checkCar

    /**
     * Each emission is a new single-entry map from the caller's slot code to the returned string,
     * so one observer can serve several upload slots.
     */
    private val _uploadFile by lazy { MutableLiveData<HashMap<Int, String?>>() }
    var uploadFile: LiveData<HashMap<Int, String?>> = _uploadFile

    private val _allEqinstallationInfo by lazy { MutableLiveData<Array<EqinstallationInfo>>() }
    var allEqinstallationInfo: LiveData<Array<EqinstallationInfo>> = _allEqinstallationInfo
    /**
     * This list and mapOrganizationInfo share a type but are filled by different calls: this one
     * by getChildrenList, the other by getOrgChildrenMap.
     */
    private val _sysOrganizationInfo by lazy { MutableLiveData<Array<SysOrganizationInfo>>() }
    var sysOrganizationInfo: LiveData<Array<SysOrganizationInfo>> = _sysOrganizationInfo

    /**
     * Holds the whole paging response rather than only its items; each page replaces the previous
     * one, so any appending is up to the observer.
     */
    private val _pagingMotoCar by lazy { MutableLiveData<ApiPagingResponse<MotoCarInfo>>() }
    var pagingMotoCar: LiveData<ApiPagingResponse<MotoCarInfo>> = _pagingMotoCar

    /**
     * Written by both getMotoMapByMobile and getMotoMapByOrgName, so whichever reply arrives last
     * overwrites the other.
     */
    private val _motoCarMapInfo by lazy { MutableLiveData<MotoCarMapInfo>() }
    var motoCarMapInfo: LiveData<MotoCarMapInfo> = _motoCarMapInfo

    private val _mapOrganizationInfo by lazy { MutableLiveData<Array<SysOrganizationInfo>>() }
    var mapOrganizationInfo: LiveData<Array<SysOrganizationInfo>> = _mapOrganizationInfo


    /**
     * Filled by getHisById with the history records for one id and time range.
     */
    private val _motoHistoryInfo by lazy { MutableLiveData<Array<MotoHistoryInfo>>() }
    var motoHistoryInfo: LiveData<Array<MotoHistoryInfo>> = _motoHistoryInfo


    private val _pagingNews by lazy { MutableLiveData<ApiPagingResponse<NewsInfo>>() }
    var pagingNews: LiveData<ApiPagingResponse<NewsInfo>> = _pagingNews

    /**
     * Most fields from here on hold the whole ApiResponse, so observers can read the code and
     * message as well as the data.
     */
    private val _feedback by lazy { MutableLiveData<ApiResponse<Any>>() }
    var feedback: LiveData<ApiResponse<Any>> = _feedback

    private val _myMotos by lazy { MutableLiveData<ApiResponse<Array<MotoCarInfo>>>() }
    var myMotos: LiveData<ApiResponse<Array<MotoCarInfo>>> = _myMotos


    private val _linkUs by lazy { MutableLiveData<ApiResponse<NewsInfo>>() }
    var linkUs: LiveData<ApiResponse<NewsInfo>> = _linkUs

    private val _electFen by lazy { MutableLiveData<ApiResponse<Array<ElectronicFenceInfo>>>() }
    var electFen: LiveData<ApiResponse<Array<ElectronicFenceInfo>>> = _electFen

    private val _updateSpeed by lazy { MutableLiveData<ApiResponse<Any>>() }
    var updateSpeed: LiveData<ApiResponse<Any>> = _updateSpeed

    /**
     * Keyed by the state type that was queried, so replies for different types can be told apart
     * by one observer.
     */
    private val _motoCarState by lazy { MutableLiveData<HashMap<Int, Int?>>() }
    var motoCarState: LiveData<HashMap<Int, Int?>> = _motoCarState

    private val _updateState by lazy { MutableLiveData<ApiResponse<Any>>() }
    var updateState: LiveData<ApiResponse<Any>> = _updateState

    private val _cancellationUser by lazy { MutableLiveData<ApiResponse<Any>>() }
    var cancellationUser: LiveData<ApiResponse<Any>> = _cancellationUser
    /**
     * Raises the loading flag, then asks for the record tied to tel and publishes only the
     * response's data field to getCar.
     */
    fun getMotoCarByTel(tel: String) {
        _dataLoading.value = true
        GetMotoByTelUseCase().apply {
            setTel(tel)
        }.let {
            it.subscribe(object : DefaultErrorSubscriber<ApiResponse<MotoCarInfo>>() {
                override fun onNext(t: ApiResponse<MotoCarInfo>) {
                    super.onNext(t)
                    _getCar.value = t.data

                }

                // A stream ends with either onComplete or onError. Both clear the loading flag,
                // and dropping either would leave loading shown after that outcome.
                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                // super runs first, so the base subscriber's handling happens before this view
                // model's state changes. If e is null, the error message becomes null.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })

        }
    }

    /**
     * Same flow as getMotoCarByTel, but keyed by the record id and published to detail.
     */
    fun getMotoCarById(id: Int) {
        _dataLoading.value = true
        GetMotoDetailUseCase().apply {
            this.id = id
        }.let {
            it.subscribe(object : DefaultErrorSubscriber<ApiResponse<MotoCarInfo>>() {
                override fun onNext(t: ApiResponse<MotoCarInfo>) {
                    super.onNext(t)
                    _detail.value = t.data

                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })

        }
    }

    /**
     * Publishes only t.code to createCar, so the observer compares that code itself to tell
     * success from failure.
     */
    fun createMotoCar(car: MotoCarInfo) {
        _dataLoading.value = true
        CreateMotoCarUseCase().apply {
            setMotoCar(car)
        }.let {
            it.subscribe(object : DefaultErrorSubscriber<ApiResponse<Any>>() {
                override fun onNext(t: ApiResponse<Any>) {
                    super.onNext(t)
                    _createCar.value = t.code
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                // On failure createCar is not emitted; only the error message changes. Observers
                // waiting for the result must also watch the error LiveData, and this holds for
                // every method here.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })
        }
    }

    /**
     * Sends the given record to the installer-update use case; like createMotoCar, only the
     * response code reaches updateInstaller.
     */
    fun updateMotoInstaller(car: MotoCarInfo) {
        _dataLoading.value = true
        UpdateMotoInstallerUseCase().apply {
            setMotoCar(car)
        }.let {
            it.subscribe(object : DefaultErrorSubscriber<ApiResponse<Any>>() {
                override fun onNext(t: ApiResponse<Any>) {
                    super.onNext(t)
                    _updateInstaller.value = t.code
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })
        }
    }

    /**
     * Sends the given record to the booking-update use case and publishes the response code to
     * updateBooking.
     */
    fun updateMotoBooking(car: MotoCarInfo) {
        _dataLoading.value = true
        UpdateMotoBookingUseCase().apply {
            setMotoCar(car)
        }.let {
            it.subscribe(object : DefaultErrorSubscriber<ApiResponse<Any>>() {
                override fun onNext(t: ApiResponse<Any>) {
                    super.onNext(t)
                    _updateBooking.value = t.code
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })
        }
    }

    /**
     * Raises the loading flag, passes num unchanged and publishes the response's data, whatever
     * its type, to checkCar.
     */
    fun getExistMotoNumber(num: String) {
        _dataLoading.value = true
        GetExistMotoNumber().apply {
            setNum(num)
        }.let {
            it.subscribe(object : DefaultErrorSubscriber<ApiResponse<Any>>() {
                override fun onNext(t: ApiResponse<Any>) {
                    super.onNext(t)
                    _checkCar.value = t.data
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })
        }
    }


    /** Uploads started by this model; the ones still running are cancelled when it is cleared. */
    private val mUploads = ArrayList<UploadFileUseCase>()

    /**
     * Only uploads are tracked and unsubscribed here. Other requests are not stored, so their
     * callbacks can still run and set LiveData after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        mUploads.forEach { it.unsubscribe() }
    }

    /**
     * Raises the loading flag and starts one upload of the file at absolutePath; code is echoed
     * back only in the published map.
     */
    fun uploadFile(absolutePath: String, code: Int, compressContext: Context) {
        _dataLoading.value = true
        UploadFileUseCase().apply {
            setFilePath(absolutePath)
            // The use case is added to the list before its subscriber is attached, so even an
            // upload that never reports back is unsubscribed in onCleared. The list is never
            // pruned, so finished uploads stay in it until then.
            mUploads.add(this)
        }.let {
            // The upload starts through setDefaultSubscriber rather than subscribe, with
            // compressContext handed over together with the subscriber.
            it.setDefaultSubscriber(object : DefaultErrorSubscriber<ApiResponse<Any>>() {

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                    // Logs under TAG so upload failures can be traced beside the error message
                    // shown to the user.
                    XLog.tag(TAG).d("upload file onError $e")
                }

                override fun onNext(t: ApiResponse<Any>) {
                    super.onNext(t)
                    // For example, code 2 with returned data "a.jpg" publishes {2="a.jpg"}. The
                    // cast requires data to be a non-null String.
                    _uploadFile.value = HashMap<Int, String?>().apply {
                        this[code] = t.data as String
                    }
                    XLog.tag(TAG).d("upload file onNext ${t.data}")
                }
            }, compressContext)
        }

    }

    /**
     * Takes no arguments and never raises the loading flag, only clears it. Called alone it shows
     * no loading, but it can end a loading state that another call started.
     */
    fun getEqinstallationInfo() {
        GetAllEqinstallationUseCase().subscribe(object : DefaultErrorSubscriber<ApiResponse<Array<EqinstallationInfo>>>() {
            override fun onNext(t: ApiResponse<Array<EqinstallationInfo>>) {
                super.onNext(t)
                _allEqinstallationInfo.value = t.data
            }

            override fun onComplete() {
                super.onComplete()
                _dataLoading.value = false
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                _dataLoading.value = false
                _errorMsg.value = e?.message
            }
        })
    }

    /**
     * Asks for the organization children without raising the loading flag and publishes the array
     * to sysOrganizationInfo.
     */
    fun getChildrenList() {
        GetChildrenListUseCase().subscribe(object : DefaultErrorSubscriber<ApiResponse<Array<SysOrganizationInfo>>>() {
            override fun onNext(t: ApiResponse<Array<SysOrganizationInfo>>) {
                super.onNext(t)
                _sysOrganizationInfo.value = t.data
            }

            override fun onComplete() {
                super.onComplete()
                _dataLoading.value = false
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                _dataLoading.value = false
                _errorMsg.value = e?.message
            }
        })
    }

    /**
     * 摩托车列表和分页处理
     */
    fun getPageMotoCars(key: String = "", currentPage: Int = BaseConstants.PAGE_START) {
        // key and currentPage are copied into the use case before subscribing. With the defaults
        // this asks for the starting page with an empty keyword. The loading flag is not raised
        // here.
        GetPageMotoCarsUseCase().apply {
            setKeywords(key)
            setCurrentPage(currentPage)
        }.also {
            it.subscribe(object : DefaultErrorSubscriber<ApiPagingResponse<MotoCarInfo>>() {
                override fun onNext(t: ApiPagingResponse<MotoCarInfo>) {
                    super.onNext(t)
                    _pagingMotoCar.value = t
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })
        }
    }


    /**
     * Looks up map data by phone number, with an empty string by default, and publishes only the
     * data field to motoCarMapInfo.
     */
    fun getMotoMapByMobile(mobile: String = "") {
        GetMotoCarByMobileUseCase().apply {
            this.mobile = mobile
        }.also {
            it.subscribe(object : DefaultErrorSubscriber<ApiResponse<MotoCarMapInfo>>() {
                override fun onNext(t: ApiResponse<MotoCarMapInfo>) {
                    super.onNext(t)
                    _motoCarMapInfo.value = t.data
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })

        }
    }


    /**
     * orgName, key and state are passed unchanged; state defaults to -1 and the strings default to
     * empty. The reply goes to the same LiveData as getMotoMapByMobile.
     */
    fun getMotoMapByOrgName(orgName: String = "", key: String = "", state: Int = -1) {
        GetMotoMapByOrgUseCase().apply {
            this.key = key
            this.orgName = orgName
            this.state = state
        }.also { case ->
            case.subscribe(object : DefaultErrorSubscriber<ApiResponse<MotoCarMapInfo>>() {
                override fun onNext(t: ApiResponse<MotoCarMapInfo>) {
                    super.onNext(t)
                    _motoCarMapInfo.value = t.data
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })
        }
    }

    /**
     * Fetches the organization tree for the map view into mapOrganizationInfo, kept apart from the
     * list getChildrenList fills.
     */
    fun getOrgChildrenMap() {
        GetOrgChildrenMapUseCase()
            .subscribe(object : DefaultErrorSubscriber<ApiResponse<Array<SysOrganizationInfo>>>() {
                override fun onNext(t: ApiResponse<Array<SysOrganizationInfo>>) {
                    super.onNext(t)
                    _mapOrganizationInfo.value = t.data
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })
    }


    /**
     * dts and dte are passed as plain strings without any format check here; the reply array
     * replaces motoHistoryInfo.
     */
    fun getHisById(id: Int, dts: String, dte: String) {
        GetHisByIdUseCase().apply {
            this.id = id
            this.dts = dts
            this.dte = dte
        }.also {
            it.subscribe(object : DefaultErrorSubscriber<ApiResponse<Array<MotoHistoryInfo>>>() {
                override fun onNext(t: ApiResponse<Array<MotoHistoryInfo>>) {
                    super.onNext(t)
                    _motoHistoryInfo.value = t.data
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })

        }
    }

    /**
     * Raises the loading flag, deletes by id and publishes only the response code to deleteCar.
     */
    fun deleteMotoCar(id: Int) {
        _dataLoading.value = true
        DeleteMotoCarByIdUseCase().apply {
            this.id = id
        }.let {
            it.subscribe(object : DefaultErrorSubscriber<ApiResponse<Any>>() {
                override fun onNext(t: ApiResponse<Any>) {
                    super.onNext(t)
                    _deleteCar.value = t.code
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })
        }
    }


    /**
     * 按父级 id 查询数据字典
     * @param pid 父级 id，默认 39
     */
    fun getSysDataByPid(pid: Int = BaseConstants.NEWS_PID) {
        // Raises the loading flag, then asks for the dictionary entries whose parent is pid and
        // publishes the array to newData.
        _dataLoading.value = true
        GetSysDataByPidUseCase().apply {
            this.pid = pid
        }.also {
            it.subscribe(object : DefaultErrorSubscriber<ApiResponse<Array<SysDataDictInfo>>>() {
                override fun onNext(t: ApiResponse<Array<SysDataDictInfo>>) {
                    super.onNext(t)
                    _newData.value = t.data
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })
        }
    }

    /**
     * key is stored as the use case's keywords and typename narrows the query. With the defaults,
     * the starting page is requested with both filters empty. The whole paging response reaches
     * pagingNews.
     */
    fun getPageNews(key: String = "", typename: String = "", currentPage: Int = BaseConstants.PAGE_START) {
        _dataLoading.value = true
        GetPageNewsUseCase().apply {
            this.currentPage = currentPage
            this.keywords = key
            this.typename = typename
        }.also {
            it.subscribe(object : DefaultErrorSubscriber<ApiPagingResponse<NewsInfo>>() {

                override fun onNext(t: ApiPagingResponse<NewsInfo>) {
                    super.onNext(t)
                    _pagingNews.value = t
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })
        }
    }

    /**
     * content goes to sContent and tel to sysUserTel, both empty by default. The whole reply
     * reaches feedback, so the observer reads the code to confirm the submission.
     */
    fun createQuestion(content: String = "", tel: String = "") {
        _dataLoading.value = true

        CreateQuestionUseCase().apply {
            this.sContent = content
            this.sysUserTel = tel
        }.also {
            it.subscribe(object : DefaultErrorSubscriber<ApiResponse<Any>>() {
                override fun onNext(t: ApiResponse<Any>) {
                    super.onNext(t)
                    _feedback.value = t
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })
        }

    }

    /**
     * Takes no arguments, raises the loading flag and publishes the whole reply to linkUs.
     */
    fun getLinkUs() {
        _dataLoading.value = true
        GetLinkUsUseCase()
            .subscribe(object : DefaultErrorSubscriber<ApiResponse<NewsInfo>>() {
                override fun onNext(t: ApiResponse<NewsInfo>) {
                    super.onNext(t)
                    _linkUs.value = t
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })

    }

    /**
     * Unlike getMotoCarByTel, this expects an array of records and publishes the whole response to
     * myMotos instead of only its data.
     */
    fun getMotoBikesByTel(tel: String) {
        _dataLoading.value = true
        GetMotoBikesByTelUseCase().apply {
            this.tel = tel
        }.also {
            it.subscribe(object : DefaultErrorSubscriber<ApiResponse<Array<MotoCarInfo>>>() {
                override fun onNext(t: ApiResponse<Array<MotoCarInfo>>) {
                    super.onNext(t)
                    _myMotos.value = t
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })
        }
    }

    /**
     * Takes a page number and keyword like the other paged calls, yet its reply is a plain
     * ApiResponse holding an array, not an ApiPagingResponse. The loading flag is not raised.
     */
    fun getPageElectronicFence(key: String = "", currentPage: Int = BaseConstants.PAGE_START) {

        GetPageElectronicFenceUseCase().apply {
            this.currentPage = currentPage
            this.keywords = key
        }.also {
            it.subscribe(object : DefaultErrorSubscriber<ApiResponse<Array<ElectronicFenceInfo>>>() {

                override fun onNext(t: ApiResponse<Array<ElectronicFenceInfo>>) {
                    super.onNext(t)
                    _electFen.value = t
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })
        }
    }

    /**
     * speed is passed unchanged, and the whole reply goes to updateSpeed so the observer can check
     * its code.
     */
    fun updateMotoSpeed(speed: Int, motoNum: String) {
        // motoNum is stored in the use case field motoNumber. The loading flag is only cleared here,
        // never raised.
        UpdateMotoSpeedUseCase().apply {
            this.speed = speed
            this.motoNumber = motoNum
        }.also {
            it.subscribe(object : DefaultErrorSubscriber<ApiResponse<Any>>() {
                override fun onNext(t: ApiResponse<Any>) {
                    super.onNext(t)
                    _updateSpeed.value = t
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })
        }

    }

    /**
     * Asks for one state value of the record numbered motoNum; type selects which state and also
     * becomes the key of the published map.
     */
    fun getMotoCarState(motoNum: String, type: Int) {
        GetMotoCarStateUseCase().apply {
            this.type = type
            this.number = motoNum
        }.also {
            it.subscribe(object : DefaultErrorSubscriber<ApiResponse<Int>>() {
                override fun onNext(t: ApiResponse<Int>) {
                    super.onNext(t)
                    // A reply with null data publishes nothing, yet onComplete still clears the
                    // loading flag. For example, type 2 with data 1 publishes {2=1}.
                    if (t.data != null) {
                        _motoCarState.value = HashMap<Int, Int?>().apply { this[type] = t.data!! }
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })
        }
    }

    /**
     * type, motoNum and value are copied into the use case unchanged. The whole reply goes to
     * updateState, and no new state is read back, so observers refresh with getMotoCarState if
     * needed.
     */
    fun updateMotoCarState(motoNum: String, type: Int, value: Int) {
        UpdateMotoCarStateUseCase().apply {
            this.type = type
            this.number = motoNum
            this.value = value
        }.also {
            it.subscribe(object : DefaultErrorSubscriber<ApiResponse<Any>>() {
                override fun onNext(t: ApiResponse<Any>) {
                    super.onNext(t)
                    _updateState.value = t
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })
        }
    }


    fun cancellationUser(verifyCode: String, telNumber: String) {
        // verifyCode and telNumber are passed through unchanged, and the whole response is emitted.
        // The loading flag is only cleared here, never raised.
        CancellationUserUseCase().apply {
            this.verifyCode = verifyCode
            this.telNumber = telNumber
        }.also {
            it.subscribe(object : DefaultErrorSubscriber<ApiResponse<Any>>() {
                override fun onNext(t: ApiResponse<Any>) {
                    super.onNext(t)
                    _cancellationUser.value = t
                }

                override fun onComplete() {
                    super.onComplete()
                    _dataLoading.value = false
                }

                // On failure cancellationUser is not emitted; only the error message changes.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    _dataLoading.value = false
                    _errorMsg.value = e?.message
                }
            })
        }
    }
}
