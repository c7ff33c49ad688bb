package com.app.base.domain.user;

import com.app.base.BaseConstants;
import com.app.base.data.api.ApiResponse;
import com.app.base.data.repository.UserRepository;
import com.app.base.domain.UseCase;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Written in Java so that Kotlin callers can use both {@code telnumber = ...} and
 * {@code setTelnumber(...)}.
 */
public class GetVerificationCodeUseCase extends UseCase<ApiResponse<Object>> {

    private final UserRepository mDataSource = new UserRepository();
    private String telnumber = "";

    public String getTelnumber() {
        return telnumber;
    }

    public void setTelnumber(String telnumber) {
        this.telnumber = telnumber;
    }

    @Override
    protected Flowable<ApiResponse<Object>> buildUseCaseObservable() {
        return mDataSource.getVerificationCode(telnumber, BaseConstants.PARAM_USER_TYPE_RENT);
    }
}
