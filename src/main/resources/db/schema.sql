-- The program's PostgreSQL schema. Re-running it changes nothing that is already there.
-- Times are kept as strings (yyyy-MM-dd HH:mm:ss), as the program writes them; column names are
-- the entities' property names in underscore form (MyBatis maps them back to camel case).

-- 病案: filled by the hospital's system
CREATE TABLE IF NOT EXISTS archive_master (
    id                  varchar(64) PRIMARY KEY,
    patient_id          varchar(64),
    inp_no              varchar(64),
    visit_id            varchar(16),
    name                varchar(100),
    sex                 varchar(10),
    id_no               varchar(32),
    dept_admission_to   varchar(64),
    admission_date_time varchar(19),
    dept_name           varchar(64),
    discharge_date_time varchar(19),
    doctor_in_charge    varchar(64),
    archivestate        varchar(32),
    cmt_doctor          integer NOT NULL DEFAULT 0,
    doctor_name         varchar(64),
    cmt_doctor_date     varchar(19),
    cmt_nurse           integer NOT NULL DEFAULT 0,
    nurse_name          varchar(64),
    cmt_nurse_date      varchar(19),
    emr_doctor_cmt      varchar(10),
    emr_nure_cmt        varchar(10),
    death_flag          varchar(10),
    lockinfo            varchar(500),
    first_instance      varchar(64),
    isscaned            varchar(10),
    check_doctor        varchar(64)
);

-- 归档目录明细: one PDF of a record
CREATE TABLE IF NOT EXISTS archive_detail (
    id             varchar(64) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    masterid       varchar(64),
    assortid       varchar(64),
    title          varchar(500),
    pdf_path       varchar(1000),
    flag           varchar(10) DEFAULT '0',
    source         varchar(64),
    sys            varchar(64),
    uploaddatetime varchar(19)
);

CREATE TABLE IF NOT EXISTS emr_archive_detail (
    id          serial PRIMARY KEY,
    master_id   varchar(64),
    assort_id   varchar(64),
    pdf_path    varchar(1000),
    create_time varchar(19)
);

CREATE TABLE IF NOT EXISTS emr_dictionary (
    id          serial PRIMARY KEY,
    code        varchar(64),
    name        varchar(200),
    typecode    varchar(64),
    parent_id   varchar(64),
    effective   integer DEFAULT 1,
    creater     varchar(64),
    create_time varchar(19),
    updater     varchar(64),
    update_time varchar(19)
);

-- 缺陷/召回: archive_detail_id is the archive_master id
CREATE TABLE IF NOT EXISTS emr_fault_detail (
    id                serial PRIMARY KEY,
    archive_detail_id varchar(64),
    assort_id         varchar(64),
    back_flag         varchar(64),
    content           varchar(2000),
    price             numeric(12, 2),
    state             varchar(32),
    archive_state     varchar(32),
    recall_reason     varchar(500),
    first_trial       varchar(64),
    deal_flag         varchar(10) DEFAULT '0',
    deal_person       varchar(64),
    deal_time         varchar(19),
    creater           varchar(64),
    create_time       varchar(19),
    updater           varchar(64),
    update_time       varchar(19)
);

CREATE TABLE IF NOT EXISTS emr_fault_type (
    id        serial PRIMARY KEY,
    type_name varchar(200),
    effective integer DEFAULT 1
);

CREATE TABLE IF NOT EXISTS emr_log (
    id          serial PRIMARY KEY,
    log_title   varchar(200),
    log_content varchar(2000),
    sys_flag    varchar(64),
    ip          varchar(64),
    creater     varchar(64),
    create_date varchar(19)
);

-- id is set by the program
CREATE TABLE IF NOT EXISTS emr_picture (
    id          varchar(64) PRIMARY KEY,
    relation_id varchar(64),
    assort_id   varchar(64),
    max_picture varchar(1000),
    type_flag   varchar(64),
    effective   integer DEFAULT 1,
    creater     varchar(64),
    create_time varchar(19),
    updater     varchar(64),
    update_time varchar(19)
);

CREATE TABLE IF NOT EXISTS emr_staff_remark (
    id          serial PRIMARY KEY,
    master_id   varchar(64),
    content     varchar(2000),
    type_flag   integer,
    effective   integer DEFAULT 1,
    creater     varchar(64),
    create_time varchar(19),
    updater     varchar(64),
    update_time varchar(19)
);

-- 归档分类
CREATE TABLE IF NOT EXISTS zd_assort (
    id        varchar(64) PRIMARY KEY,
    name      varchar(200),
    sort      integer,
    effective integer DEFAULT 1
);

CREATE TABLE IF NOT EXISTS paper (
    paper_id     bigserial PRIMARY KEY,
    paper_name   varchar(200),
    paper_num    integer,
    paper_detail varchar(2000)
);

-- users of the hospital's permission system, as getFName reads them
CREATE TABLE IF NOT EXISTS power_user (
    user_id   varchar(64) PRIMARY KEY,
    full_name varchar(100)
);

-- defaults for databases made before they were set
ALTER TABLE archive_detail ALTER COLUMN flag SET DEFAULT '0';
ALTER TABLE emr_fault_detail ALTER COLUMN deal_flag SET DEFAULT '0';

INSERT INTO zd_assort (id, name, sort, effective) VALUES
    ('1', '病案首页', 1, 1), ('2', '入院记录', 2, 1), ('3', '病程记录', 3, 1),
    ('4', '手术记录', 4, 1), ('5', '检查报告', 5, 1), ('6', '出院记录', 6, 1)
ON CONFLICT (id) DO NOTHING;
