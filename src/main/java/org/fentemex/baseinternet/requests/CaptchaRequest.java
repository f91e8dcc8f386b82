/*
 * Request that submits a captcha answer along with the plate value and the cookie and form values
 * the caller passes in, returning ResultCaptcha through inputCaptcha.
 */
package org.fentemex.baseinternet.requests;

import com.arifariyan.baseassets.models.ParamCaptcha;
import com.arifariyan.baseassets.models.ResultCaptcha;

import org.fentemex.baseinternet.project.ApiRequest;

public class CaptchaRequest extends ApiRequest<ResultCaptcha, ParamCaptcha> {
    public CaptchaRequest(String nopol, String captcha, String cookiePHP, String cookieYIFY, String formYIFY) {
        // All five strings go into ParamCaptcha, so a change in any one of them gives a different
        // cache key.
        super(ResultCaptcha.class, new ParamCaptcha(nopol, captcha, cookiePHP, cookieYIFY, formYIFY));
    }
    @Override
    public ResultCaptcha loadData() {
        return fetchCaptcha();
    }
    public ResultCaptcha fetchCaptcha() {
        // Reached through loadData only on the network path, never on the cache lookup.
        return getService().inputCaptcha(getParameter().nopol, getParameter().captcha, getParameter().cookiePHP, getParameter().cookieYIFY, getParameter().formYIFY);
    }
}
