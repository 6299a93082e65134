package com.alvolia.models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the fee lookup (api/search/student): one StudentRequest for each item of "data". Each item
 * holds the student's fields, and its "entity" the institute's. Numbers become plain numeric
 * strings ("5", not "5.0").
 */
public class StudentResponse {

    public static ArrayList<StudentRequest> getJsonResponse(Object body) {
        ArrayList<StudentRequest> list = new ArrayList<>();
        if (!(body instanceof Map) || !(((Map<?, ?>) body).get("data") instanceof List)) return list;
        for (Object item : (List<?>) ((Map<?, ?>) body).get("data")) {
            if (!(item instanceof Map)) continue;
            Map<?, ?> data = (Map<?, ?>) item;
            Map<?, ?> entity = data.get("entity") instanceof Map ? (Map<?, ?>) data.get("entity") : java.util.Collections.emptyMap();
            StudentRequest s = new StudentRequest();
            s.name = text(data.get("name"));
            s.fatherName = text(data.get("fatherName"));
            s.enrollmentNumber = text(data.get("enrollmentNumber"));
            s.courseId = text(data.get("courseId"));
            s.courseName = text(data.get("courseName"));
            s.amountDue = text(data.get("amountDue"));
            s.days = text(data.get("days"));
            s.value = text(data.get("value"));
            s.minAmt = text(data.get("minAmt"));
            s.lateFine = text(data.get("lateFine"));
            s.hostelId = text(data.get("hostelId"));
            s.hostelName = text(data.get("hostelName"));
            s.transportId = text(data.get("transportId"));
            s.transportRoute = text(data.get("transportRoute"));
            s.metaCourse = text(data.get("metaCourse"));
            s.metaHostel = text(data.get("metaHostel"));
            s.metaInstallment = text(data.get("metaInstallment"));
            s.metaRemark = text(data.get("metaRemark"));
            s.metaTransport = text(data.get("metaTransport"));
            s.metaData = Boolean.TRUE.equals(data.get("metaData"));
            s.entityId = text(entity.get("_id"));
            s.entityName = text(entity.get("name"));
            s.entityLogo = text(entity.get("logo"));
            s.flexibilityType = text(entity.get("flexibilityType"));
            s.studentDataType = text(entity.get("studentDataType"));
            s.paymentGateway = text(entity.get("paymentGateway"));
            list.add(s);
        }
        return list;
    }

    private static String text(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? null : value.toString();
    }
}
