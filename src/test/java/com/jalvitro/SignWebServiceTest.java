/*
 * Calls the six operations of the sign web service through its generated SOAP client, which needs
 * a service listening on local port 8037. Each reply is a string starting with "1|" or "0|"
 * followed by a message. A random patient id makes every run a new visit, so the archive, copy,
 * seal and repair state that the calls build up starts empty.
 */
package com.jalvitro;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.util.UUID;

import com.jalvitro.webservice.MedicalRecordShowBackContent.SignWebService;
import com.jalvitro.webservice.MedicalRecordShowBackContent.SignWebServiceSoap;
import org.junit.Test;

public class SignWebServiceTest {

    @Test
    public void theSixOperationsCarryWhatIsSent() throws Exception {
        SignWebServiceSoap ws = new SignWebService(new URL("http://127.0.0.1:8037/SignWebService.asmx?WSDL")).getSignWebServiceSoap();
        String p = "P" + UUID.randomUUID().toString().substring(0, 8), visit = "PATIENT_ID=" + p + ",VISIT_ID=2";
        String xml = "<R><PATIENT_ID>" + p + "</PATIENT_ID><VISIT_ID>2</VISIT_ID></R>";

        assertEquals("0|未归档签名：" + visit, ws.signOrNoSign(xml));
        assertEquals("1|归档成功：" + visit + ",归档人=张三,归档时间=2026-01-05 10:00:00", ws.xzArchive("张三", "2026-01-05 10:00:00", p, "2"));
        assertEquals("1|已归档签名：" + visit + ",归档人=张三,归档时间=2026-01-05 10:00:00", ws.signOrNoSign(xml));
        // A second archive of the same visit is refused with "0|" and still reports the first
        // archiver and time.
        assertEquals("0|该次就诊已归档：" + visit + ",归档人=张三,归档时间=2026-01-05 10:00:00", ws.xzArchive("李四", "2026-01-06 09:00:00", p, "2"));

        assertEquals("1|复印登记成功：" + visit + ",FILE_UNIQUE_ID=F1,本次2份,累计2份", ws.medicalRecordCopy(p, "2", "F1", "2"));
        // Copy counts add up for each file: 2 copies and then 3 give a total of 5.
        assertEquals("1|复印登记成功：" + visit + ",FILE_UNIQUE_ID=F1,复印人=U7/王五,本次3份,累计5份",
                ws.medicalRecordCopy2(p, "2", "F1", "3", "U7", "王五"));

        assertEquals("0|SEQUESTRATION_FLAG=0,RESION=", ws.medicalRecordIsSequestration("get", p, "2", "F1", "", ""));
        assertEquals("1|封存标志已设置：" + visit + ",FILE_UNIQUE_ID=F1,SEQUESTRATION_FLAG=1,RESION=医疗纠纷",
                ws.medicalRecordIsSequestration("set", p, "2", "F1", "1", "医疗纠纷"));
        assertEquals("1|SEQUESTRATION_FLAG=1,RESION=医疗纠纷", ws.medicalRecordIsSequestration("get", p, "2", "F1", "", ""));

        // The repair reply counts both ROW elements of the recall XML and the single ROW of the
        // file index XML.
        assertEquals("1|修复已接收：召回记录2条,文件索引1条," + visit + ",该次就诊累计修复1次",
                ws.medicalRecordRepair("<R><ROW>" + xml + "</ROW><ROW><A>1</A></ROW></R>", "<R><ROW><F>F1</F></ROW></R>"));
    }
}
