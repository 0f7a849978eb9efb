package renviVik;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LoggingErrorHandler implements EventListener {

   private Log log;


   public LoggingErrorHandler() {
      this.log = LogFactory.getLog(this.getClass());
   }

   public void setLog(Log log) {
      this.log = log != null ? log : LogFactory.getLog(this.getClass());
   }

   @Override
   public void onStart(MemberInfo info) {
      throw new MemberInfoCopy(info);
   }

   @Override
   public void onFinish(MemberInfo info) {
      throw new MemberInfoCopy(info);
   }

   @Override
   public void onFail(MemberInfo info) {
      this.log.warn(info, info.getCause());
   }
}
